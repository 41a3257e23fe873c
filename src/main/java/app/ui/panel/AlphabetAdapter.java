/*
 * Shows a list of strings in a RecyclerView, one per row. Each row is inflated as a
 * PanelTouchHoverView wrapped in an AlphabetViewHolder, and every bind applies the panel theme's
 * text colour.
 */
package app.ui.panel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelTouchHoverView;

import ui.list.DiffListAdapter;
import app.theme.PanelTheme;
import app.support.ViewUtils;

public final class AlphabetAdapter extends DiffListAdapter<String> {
   public AlphabetAdapter() {
      super(null, 1);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      String model = this.getCurrentList().get(position);
      AlphabetViewHolder viewHolder = (AlphabetViewHolder)holder;
      viewHolder.getTextView().setText(model);
      // The colour is checked on each bind, so a recycled row picks up a changed theme colour
      // without a redundant set when it already matches.
      if (viewHolder.getTextView().getCurrentTextColor() != PanelTheme.getTextColor()) {
         viewHolder.getTextView().setTextColor(PanelTheme.getTextColor());
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The cast assumes the root of this layout is a PanelTouchHoverView.
      PanelTouchHoverView itemView = (PanelTouchHoverView)ViewUtils.inflateLayout(
         parent, R.layout.item_panel_window_alphabet_list
      );
      return new AlphabetViewHolder(itemView);
   }
}
