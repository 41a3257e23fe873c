package app.theme;

import app.color.ColorResolver;

/**
 * Caches system bar heights in pixels; a zero height is treated as unset and queried again on each
 * call.
 */
public final class LayoutMetrics {

    public static int barHeight = 0;

    public static int navHeight = 0;

    public static int getBarHeight() {
        if (barHeight == 0) {
            barHeight = ColorResolver.getStatusBarHeight();
        }
        return barHeight;
    }

    public static int getNavHeight() {
        if (navHeight == 0) {
            navHeight = ColorResolver.getNavigationBarHeight();
        }
        return navHeight;
    }

}
