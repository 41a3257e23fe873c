package app.theme;

import app.animation.AppColors;

/**
 * Caches the panel's background and text colours. A zero value is treated as unset and resolved
 * again on each call.
 */
public final class PanelTheme {

    /**
     * Public and mutable. Setting it to 0 makes the next getter call resolve the colour again.
     */
    public static int backgroundColor = 0;

    public static int textColor = 0;

    /**
     * Not synchronised. Concurrent first calls may each resolve the colour, and the last write
     * wins.
     */
    public static int getBackgroundColor() {
        if (backgroundColor == 0) {
            backgroundColor = AppColors.getBackgroundColor();
        }
        return backgroundColor;
    }

    public static int getTextColor() {
        if (textColor == 0) {
            textColor = AppColors.getPrimaryTextColor();
        }
        return textColor;
    }

}
