package app.theme;

import app.animation.AppColors;

/**
 * Caches the panel's colours: barHeight holds the background colour, navHeight the text colour
 * (names kept from the callers). A zero value is treated as unset and resolved again on each call.
 */
public final class LayoutMetrics {

    public static int barHeight = 0;

    public static int navHeight = 0;

    public static int getBarHeight() {
        if (barHeight == 0) {
            barHeight = AppColors.getBackgroundColor();
        }
        return barHeight;
    }

    public static int getNavHeight() {
        if (navHeight == 0) {
            navHeight = AppColors.getPrimaryTextColor();
        }
        return navHeight;
    }

}
