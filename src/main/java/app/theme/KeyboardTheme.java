/*
 * Caches keyboard colors in static fields, with 0 meaning not yet loaded. The four getters fill
 * their field from AppColors on first read and return the cached value afterwards, while
 * loadColors refreshes every field it assigns at once, including the key colors that only it sets.
 * A color whose real value is 0, fully transparent black, is fetched again on each getter call.
 */
package app.theme;

import android.graphics.Color;

import com.draritix.appsearch.nola.R;

import app.animation.AppColors;

import androidx.core.graphics.ColorUtils;

import app.color.ColorResolver;

public final class KeyboardTheme {

    /**
     * Assigned only by loadColors and has no lazy getter, so it reads 0 until loadColors runs.
     */
    public static int primaryColor = 0;

    public static int accentColor = 0;

    public static int textColor = 0;

    public static int backgroundColor = 0;

    public static int surfaceColor = 0;

    public static int surfaceAltColor = 0;

    public static int shadowColor = 0;

    public static int contrastColor = 0;

    public static int getAccentColor() {
        if (accentColor == 0) {
            accentColor = AppColors.getBackgroundColor();
        }
        return accentColor;
    }

    public static int getTextColor() {
        if (textColor == 0) {
            textColor = AppColors.getSecondaryTextColor();
        }
        return textColor;
    }

    public static int getBackgroundColor() {
        if (backgroundColor == 0) {
            // Sourced from AppColors.getAccentColor, the same color that getContrastColor
            // measures.
            backgroundColor = AppColors.getAccentColor();
        }
        return backgroundColor;
    }

    public static int getContrastColor() {
        if (contrastColor == 0) {
            int bgColor = AppColors.getAccentColor();
            // dark grey text on light backgrounds, white text otherwise
            boolean isLight = ColorUtils.calculateLuminance(bgColor) > 0.4f;
            // Example: a white background has luminance 1.0, above 0.4, giving opaque grey
            // argb(255, 80, 80, 80); black has luminance 0 and gives opaque white.
            int textColor = android.graphics.Color.argb(255, isLight ? 80 : 255, isLight ? 80 : 255, isLight ? 80 : 255);
            contrastColor = textColor;
        }

        return contrastColor;
    }


    /**
     * Overwrites every cached color, so call it again after the app palette changes. contrastColor
     * is cleared first, so getContrastColor() computes it again from the new accent color.
     */
    public static void loadColors() {
        primaryColor = AppColors.getPrimaryTextColor();
        accentColor = AppColors.getBackgroundColor();
        textColor = AppColors.getSecondaryTextColor();
        backgroundColor = AppColors.getAccentColor();
        surfaceColor = AppColors.getBorderColor();
        surfaceAltColor = AppColors.getHintTextColor();
        shadowColor = AppColors.getDividerColor();
        contrastColor = 0;
        contrastColor = getContrastColor();

        ColorResolver.resolveColor(R.color.keyboard_traditional_bg, null, 1);
        keyTextColor = ColorResolver.resolveColor(R.color.keyboard_traditional_key_text, null, 1);
        keyBgColor = ColorResolver.resolveColor(R.color.keyboard_traditional_key_bg, null, 1);
        // Resolved from the same resource as keyTextColor, so both start out equal.
        keyActionTextColor = ColorResolver.resolveColor(R.color.keyboard_traditional_key_text, null, 1);
        keyActionBgColor = ColorResolver.resolveColor(R.color.keyboard_traditional_key_action_bg, null, 1);
        dividerColor = AppColors.getKeyboardKeyColor();

    }

    /**
     * Like the other key colors below, this is assigned only in loadColors and is 0 before that
     * runs.
     */
    public static int keyBgColor;

    public static int keyTextColor;

    public static int keyActionTextColor;

    public static int keyActionBgColor;

    public static int dividerColor;

    public static int rippleColor;
}
