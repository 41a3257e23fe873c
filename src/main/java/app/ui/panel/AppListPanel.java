/*
 * Sets up the app grid inside container. At construction it finds app_list_view, attaches a new
 * AppAdapter and gives the view a GridLayoutManager whose column count comes from the
 * panelGridNumber setting.
 */
package app.ui.panel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draritix.appsearch.nola.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.launch.AppSettingsManager;
import app.support.ViewUtils;

public final class AppListPanel {
   public final Lazy adapterLazy;
   public final Lazy appListLazy;
   public final ViewGroup container;

   public AppListPanel(ViewGroup container) {
      super();
      this.container = container;
      final class AdapterProvider extends Lambda implements Function0 {
         AdapterProvider() {
            super(0);
         }

         @Override
         public AppAdapter invoke() {
            return new AppAdapter();
         }
      }
      this.adapterLazy = ViewUtils.createLazy(new AdapterProvider());
      final class AppListProvider extends Lambda implements Function0 {
         AppListProvider() {
            super(0);
         }

         @Override
         public RecyclerView invoke() {
            return (RecyclerView)AppListPanel.this.container.findViewById(R.id.app_list_view);
         }
      }
      this.appListLazy = ViewUtils.createLazy(new AppListProvider());
      // Resolving the view eagerly requires container to hold app_list_view already; otherwise the
      // lookup yields null and setAdapter throws.
      RecyclerView appListView = (RecyclerView)this.appListLazy.getValue();
      // This panel owns its own AppAdapter instance, separate from any other panel's.
      appListView.setAdapter((AppAdapter)this.adapterLazy.getValue());
      // The column count is read once from settings here; a later change to panelGridNumber does not
      // reach an existing panel.
      appListView.setLayoutManager(
         new GridLayoutManager(appListView.getContext(), AppSettingsManager.instance.getSettings().panelGridNumber)
      );
   }
}
