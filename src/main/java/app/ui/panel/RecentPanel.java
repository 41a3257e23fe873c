/*
 * Sets up the recent-apps grid and its title inside container, but only if panelShowRecentApps is
 * on when the panel is constructed. If the setting is off, this class never looks up, attaches or
 * shows either view. If it is on, the grid gets its own AppAdapter and a GridLayoutManager, and
 * both views are made visible with the title in the panel text colour.
 */
package app.ui.panel;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draritix.appsearch.nola.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.launch.AppSettingsManager;
import app.theme.PanelTheme;
import app.support.ViewUtils;
import views.ViewExtensionsKt;

public final class RecentPanel {
   public final Lazy adapterLazy;
   public final ViewGroup container;
   public final Lazy recentListLazy;
   public final Lazy titleLazy;

   public RecentPanel(ViewGroup container) {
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
      final class RecentListProvider extends Lambda implements Function0 {
         RecentListProvider() {
            super(0);
         }

         @Override
         public RecyclerView invoke() {
            return (RecyclerView)RecentPanel.this.container.findViewById(R.id.recent_list_view);
         }
      }
      this.recentListLazy = ViewUtils.createLazy(new RecentListProvider());
      final class TitleProvider extends Lambda implements Function0 {
         TitleProvider() {
            super(0);
         }

         @Override
         public TextView invoke() {
            return (TextView)RecentPanel.this.container.findViewById(R.id.recent_list_view_title);
         }
      }
      this.titleLazy = ViewUtils.createLazy(new TitleProvider());
      // The setting is read once here, so turning it on later does not set up an existing panel.
      AppSettingsManager settingsManager = AppSettingsManager.instance;
      if (settingsManager.getSettings().panelShowRecentApps) {
         // A container without recent_list_view yields null here, and setAdapter throws.
         RecyclerView recentListView = (RecyclerView)this.recentListLazy.getValue();
         recentListView.setAdapter((AppAdapter)this.adapterLazy.getValue());
         // Column count comes from the same panelGridNumber setting as the main grid and is fixed at
         // construction.
         recentListView.setLayoutManager(new GridLayoutManager(recentListView.getContext(), settingsManager.getSettings().panelGridNumber));
         ViewExtensionsKt.setVisible(recentListView, true, false);
         // The title is shown together with the grid, so the header never appears without a list
         // beneath it.
         TextView headerView = (TextView)this.titleLazy.getValue();
         ViewExtensionsKt.setVisible(headerView, true, false);
         ((TextView)this.titleLazy.getValue()).setTextColor(PanelTheme.getTextColor());
      }
   }
}
