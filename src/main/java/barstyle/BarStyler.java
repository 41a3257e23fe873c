/*
 * Styles one system bar of an activity from its BarConfig. apply() sets whether the decor fits the
 * system windows, resolves and sets the bar colour, and sets light icons for the chosen bar.
 * Callers build a styler with statusBar or navigationBar, adjust config or call setBarColor, then
 * call apply; nothing touches the window before apply.
 */
package barstyle;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.bar.BarConfig;
import app.bar.BarBackground;

/**
 * Applies a BarConfig to one system bar of an activity: the bar colour (a colour resource wins over
 * a colour; Integer.MIN_VALUE / -1 leave the bar as it is), light bar icons and whether the
 * content fits inside the bars.
 */
public final class BarStyler {
    public final BarConfig config = new BarConfig();
    private final Activity activity;
    private final boolean navigationBar;

    /**
     * This constructor always targets the status bar and passes the given config to assign on its
     * own config, rather than keeping the given object.
     */
    public BarStyler(Activity activity, BarConfig config) {
        this(activity, false);
        this.config.assign(config);
    }

    private BarStyler(Activity activity, boolean navigationBar) {
        this.activity = activity;
        this.navigationBar = navigationBar;
    }

    public static BarStyler statusBar(Activity activity) {
        return new BarStyler(activity, false);
    }

    public static BarStyler navigationBar(Activity activity) {
        return new BarStyler(activity, true);
    }

    /**
     * Masks uiMode down to its night bits and compares them with the night-yes value, so both "no"
     * and "undefined" give false.
     */
    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public void setBarColor(int color) {
        config.background.color = color;
    }

    public void apply() {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, config.fitWindow);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        BarBackground background = config.background;
        // A positive colour resource id wins over the raw colour, resolved through the activity.
        // colorRes 0, for example, falls back to background.color.
        int color = background.colorRes > 0 ? ContextCompat.getColor(activity, background.colorRes) : background.color;
        if (navigationBar) {
            // Integer.MIN_VALUE leaves the current bar colour unchanged, but the light-icon
            // setting is applied in either case.
            if (color != Integer.MIN_VALUE) window.setNavigationBarColor(color);
            controller.setAppearanceLightNavigationBars(config.light);
        } else {
            if (color != Integer.MIN_VALUE) window.setStatusBarColor(color);
            controller.setAppearanceLightStatusBars(config.light);
        }
    }
}
