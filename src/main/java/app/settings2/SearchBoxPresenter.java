/*
 * Shows the search box preview on the search box settings screen and swaps its layout when the
 * search style setting changes. The constructor registers for changes to the default
 * SharedPreferences, pads the wrapper below the status bar, and inflates the layout chosen by the
 * current settings. When the search style key changes, a callback is handed to syncSettings, and
 * from it a coroutine calls inflateSearchBox again with the layout for the settings at that point.
 */
package app.settings2;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.settings.searchbox.SettingsSearchBoxActivity;

import app.animation.AppColors;
import app.appsearch.icons.IconStyler;
import kotlin.jvm.functions.Function0;
import app.launch.AppSettingsManager;
import app.launch.AppSettingsPrefsKt;
import app.support.ResourceUtils;
import app.support.TableUtils;
import app.support.ViewUtils;
import kotlin.jvm.internal.Lambda;
import app.util.coroutine.CoroutineLauncher;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SearchBoxPresenter implements SharedPreferences.OnSharedPreferenceChangeListener
{
    public final SettingsSearchBoxActivity activity;
    public final Lazy searchBoxWrapper;

    public SearchBoxPresenter(final SettingsSearchBoxActivity activity) {
        this.activity = activity;
        final class WrapperFinder extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (ViewGroup)SearchBoxPresenter.this.activity.findViewById(R.id.search_box_wrapper);
            }

            WrapperFinder() {
                super(0);
            }
        }
        this.searchBoxWrapper = ViewUtils.createLazy(new WrapperFinder());
        PreferenceManager.getDefaultSharedPreferences(activity).registerOnSharedPreferenceChangeListener(this);
        final ViewGroup group = this.getSearchBoxWrapper();
        // Left, right and bottom padding are kept, and only the top grows. For example, if
        // status_bar_height gives 24 and dpToPx(60) gives 120, an existing top padding of 16
        // becomes 160.
        final int paddingLeft = group.getPaddingLeft();
        final int paddingTop = group.getPaddingTop();
        // Push the search box below the status bar plus a fixed offset.
        group.setPadding(paddingLeft, AppColors.getDimensionByName(activity, "status_bar_height") + paddingTop + TableUtils.dpToPx(60), group.getPaddingRight(),
                group.getPaddingBottom());
        // The first layout is inflated during construction, so the wrapper shows a search box
        // before any preference change arrives.
        this.inflateSearchBox(AppSettingsPrefsKt.getSearchBarLayout(AppSettingsManager.instance.getSettings()));
    }
    
    public final ViewGroup getSearchBoxWrapper() {
        return (ViewGroup)this.searchBoxWrapper.getValue();
    }
    
    /**
     * layoutRes is a layout resource id.
     */
    public final void inflateSearchBox(final int layoutRes) {
        // Clearing first leaves exactly one search box layout in the wrapper. Inflating with a
        // root attaches the new views directly to it.
        this.getSearchBoxWrapper().removeAllViews();
        LayoutInflater.from(this.activity).inflate(layoutRes, this.getSearchBoxWrapper());
        final ViewGroup searchBoxWrapper = this.getSearchBoxWrapper();
        Intrinsics.checkNotNullExpressionValue(searchBoxWrapper, "searchBoxWrapper");
        // Styling runs over the whole wrapper after inflation, so the newly added views are
        // included.
        IconStyler.apply(searchBoxWrapper);
    }
    
    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        if (sharedPreferences != null) {
            if (s != null) {
                // Only the search style key triggers a reload. Null preferences or a null key are
                // ignored.
                if (Intrinsics.areEqual(s, ResourceUtils.getString(R.string.key_settings_app_grid_search_style))) {
                    final class StyleReloader extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            CoroutineLauncher.launch(new StyleChangeContinuation(SearchBoxPresenter.this, null));
                            return Unit.INSTANCE;
                        }

                        StyleReloader() {
                            super(0);
                        }
                    }
                    // The layout is not re-read here directly. It is re-read inside the callback
                    // passed to syncSettings, and inflation then runs in a coroutine started by
                    // CoroutineLauncher.
                    AppSettingsManager.instance.syncSettings(new StyleReloader());
                }
            }
        }
    }
}
