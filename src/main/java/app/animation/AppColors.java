/*
 * Supplies the colors for the app grid, typed preference keys, small configuration checks and
 * scale or alpha animators. Each color getter reads the current settings from the shared
 * AppSettingsManager instance on every call. A stored color of 0 counts as unset, so the getter
 * falls back to a theme color resource or attribute resolved through ColorResolver. Border,
 * divider and text colors are chosen by whether the effective background is dark. The animator
 * factories first apply defaults picked by mask bits, then build an ObjectAnimator that the caller
 * must still start.
 */
package app.animation;

import android.content.res.Configuration;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Interpolator;

import app.color.ColorResolver;
import androidx.datastore.preferences.core.Preferences;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import app.launch.AppSettingsManager;

import com.draritix.appsearch.nola.R;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public class AppColors {
    public static final Preferences.Key<Boolean> createBooleanKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key<>(name);
    }

    public static final int getAccentColor() {
        AppSettingsManager settings = AppSettingsManager.instance;
        // A zero accent means none was chosen, so the theme's colorSecondary attribute is used
        // instead.
        return settings.getSettings().appGridAccentColor == 0 ? ColorResolver.resolveAttr(R.attr.colorSecondary, null, 1) : settings.getSettings().appGridAccentColor;
    }

    public static final int getBackgroundColor() {
        AppSettingsManager settings = AppSettingsManager.instance;
        return settings.getSettings().appGridBackgroundColor == 0 ? ColorResolver.resolveColor(R.color.app_list_bg, null, 1) : settings.getSettings().appGridBackgroundColor;
    }

    public static final int getBorderColor() {
        // Example: a dark background gives black at alpha 150 of 255, and a light one gives white
        // at alpha 180. Because getBackgroundColor is used, a theme fallback background is also
        // tested.
        return ColorResolver.isDark(getBackgroundColor()) ? Color.argb(150, 0, 0, 0) : Color.argb(180, 255, 255, 255);
    }

    public static final int getDividerColor() {
        return ColorResolver.isDark(getBackgroundColor()) ? Color.argb(50, 0, 0, 0) : Color.argb(80, 255, 255, 255);
    }

    public static final int getHintTextColor() {
        // With no custom background the hint uses the text_h1 resource, the same as primary text.
        // With a custom background it matches secondary text.
        return AppSettingsManager.instance.getSettings().appGridBackgroundColor == 0 ? ColorResolver.resolveColor(R.color.text_h1, null, 1) : getSecondaryTextColor();
    }

    public static final int getKeyboardKeyColor() {
        return ColorResolver.isDark(ColorResolver.resolveColor(R.color.keyboard_traditional_key_bg, null, 1)) ? Color.argb(50, 0, 0, 0) : Color.argb(50, 255, 255, 255);
    }

    public static final int getPrimaryTextColor() {
        AppSettingsManager settings = AppSettingsManager.instance;
        // Precedence runs from the icon style's own text color, to a color chosen against a custom
        // background, to the theme's text_h1 resource.
        if (settings.getSettings().iconStyle.textColor != 0) {
            return settings.getSettings().iconStyle.textColor;
        }
        if (settings.getSettings().appGridBackgroundColor != 0) {
            // Only the stored custom background is tested here, not the theme fallback. That case
            // is handled by the return below.
            return ColorResolver.isDark(settings.getSettings().appGridBackgroundColor) ? Color.argb(255, 80, 80, 80) : Color.argb(255, 255, 255, 255);
        }
        return ColorResolver.resolveColor(R.color.text_h1, null, 1);
    }

    public static final int getSecondaryTextColor() {
        AppSettingsManager settings = AppSettingsManager.instance;
        if (settings.getSettings().appGridBackgroundColor == 0) {
            return ColorResolver.resolveAttr(android.R.attr.textColorSecondary, null, 1);
        }
        // Example: a dark custom background yields opaque gray (80, 80, 80), and a light one
        // yields opaque (240, 240, 240).
        return ColorResolver.isDark(settings.getSettings().appGridBackgroundColor) ? Color.argb(255, 80, 80, 80) : Color.argb(255, 240, 240, 240);
    }

    public static final Preferences.Key<Integer> createIntKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key<>(name);
    }

    public static final Preferences.Key<Long> createLongKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key<>(name);
    }

    public static final Preferences.Key<Set<String>> createStringSetKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key<>(name);
    }

    public static final int getDimensionByName(Context context, String name) {
        // The name is looked up as a dimen in the platform "android" package. An unknown name
        // gives identifier 0, for which getDimensionPixelSize throws Resources.NotFoundException.
        return context.getResources().getDimensionPixelSize(context.getResources().getIdentifier(name, "dimen", "android"));
    }

    public static final boolean isLandscape(Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$landscape");
        Resources resources = receiver.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // Bit 8 of the mask selects the default duration, bit 16 the default interpolator.
    public static ObjectAnimator createScaleAnimator(View view, float from, float to, long duration, Interpolator interpolator, int mask) {
        // Example: mask 24 sets both bits, so the passed duration and interpolator are ignored and
        // 200 ms with FastOutSlowIn is used. Mask 0 keeps both arguments.
        if ((mask & 8) != 0) {
            duration = 200L;
        }
        if ((mask & 16) != 0) {
            interpolator = new FastOutSlowInInterpolator();
        }
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(interpolator, "interpolator");
        // scaleX and scaleY share the same from and to values, so the view scales evenly about its
        // pivot.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", from, to), PropertyValuesHolder.ofFloat("scaleY", from, to));
        Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(view, x, y)");
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static ObjectAnimator createAlphaAnimator(View view, float from, float to, long duration, Interpolator interpolator, int mask) {
        // Same mask handling as createScaleAnimator: bit 8 forces 200 ms and bit 16 forces
        // FastOutSlowIn.
        if ((mask & 8) != 0) {
            duration = 200L;
        }
        if ((mask & 16) != 0) {
            interpolator = new FastOutSlowInInterpolator();
        }
        Intrinsics.checkNotNullParameter(interpolator, "interpolator");
        PropertyValuesHolder alphaValues = PropertyValuesHolder.ofFloat("alpha", from, to);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, alphaValues);
        Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(\"alpha\", from, to))");
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }
}
