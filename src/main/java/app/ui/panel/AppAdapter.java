/*
 * Shows AppItem entries in a RecyclerView. Each row is inflated from the text-below app layout
 * into an AppViewHolder, whose bind draws the icon, name and click handling.
 */
package app.ui.panel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.db.AppItem;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelTouchHoverView;

import ui.list.DiffListAdapter;
import app.support.ViewUtils;

public final class AppAdapter extends DiffListAdapter<AppItem> {
   public AppAdapter() {
      super(null, 1);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever creates AppViewHolder, whatever
      // viewType is passed.
      AppItem item = this.getCurrentList().get(position);
      ((AppViewHolder)holder).bind(item);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      PanelTouchHoverView itemView = (PanelTouchHoverView)ViewUtils.inflateLayout(
         parent, R.layout.item_panel_window_app_list_text_below
      );
      return new AppViewHolder(itemView);
   }
}
