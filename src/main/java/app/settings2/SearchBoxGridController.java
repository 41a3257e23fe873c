/*
 * Sets up the app grid on the search box settings screen as soon as it is built. It creates the
 * adapter, grid layout manager and RecyclerView through Lazy holders, and the constructor forces
 * all three at once and wires them together. It then tints the divider view according to the
 * keyboard accent color. Because of this, the activity's layout must already contain recycler_view
 * and divider_view when the controller is constructed.
 */
package app.settings2;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.AppSettingsManager;
import app.support.ViewUtils;
import app.theme.KeyboardTheme;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.settings.searchbox.SettingsSearchBoxActivity;

import app.color.ColorResolver;

import kotlin.Lazy;

public final class SearchBoxGridController
{
    public final Lazy adapter;
    public final Lazy layoutManager;
    public final Lazy recyclerView;
    public final SettingsSearchBoxActivity activity;
    
    public SearchBoxGridController(final SettingsSearchBoxActivity activity) {
        this.activity = activity;
        this.adapter = ViewUtils.createLazy(AdapterFactory.INSTANCE);
        final class LayoutManagerFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The column count is taken from the current settings once, when the layout
                // manager is first created.
                return new GridLayoutManager(SearchBoxGridController.this.activity, AppSettingsManager.instance.getSettings().appGridColumnSpan);
            }

            LayoutManagerFactory() {
                super(0);
            }
        }
        this.layoutManager = ViewUtils.createLazy(new LayoutManagerFactory());
        final class RecyclerViewFinder extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (RecyclerView)SearchBoxGridController.this.activity.findViewById(R.id.recycler_view);
            }

            RecyclerViewFinder() {
                super(0);
            }
        }
        this.recyclerView = ViewUtils.createLazy(new RecyclerViewFinder());
        final RecyclerView recyclerView = (RecyclerView)this.recyclerView.getValue();
        recyclerView.setAdapter((AppAdapter)this.adapter.getValue());
        recyclerView.setLayoutManager((GridLayoutManager)this.layoutManager.getValue());
        final View dividerView = activity.findViewById(R.id.divider_view);
        int alpha;
        int gray;
        // A dark accent gives Color.argb(30, 0, 0, 0), a faint black line. A light accent gives
        // Color.argb(50, 255, 255, 255), a slightly stronger white line.
        if (ColorResolver.isDark(KeyboardTheme.getAccentColor())) {
            alpha = 30;
            gray = 0;
        }
        else {
            alpha = 50;
            gray = 255;
        }
        dividerView.setBackgroundColor(Color.argb(alpha, gray, gray, gray));
    }

}
