/*
 * Independent static view helpers that share no state: reading theme attributes, blending colors,
 * clamping, inflating layouts, building Kotlin lazies and parsing ints with a fallback.
 */
package app.support;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public class ViewUtils {
    public static int resolveViewThemeColor(View view, int attr) {
        // The view's class name goes into the error raised when the attribute cannot be resolved.
        return MaterialAttributes.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    public static int blendColorAlpha(int background, int overlay, float alpha) {
        // The overlay's own alpha is scaled before compositing: alpha 200 at factor 0.5 becomes
        // 100, then it is drawn over the background.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)), background);
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        // For example, 15 clamped to 0..10 gives 10 and -3 gives 0.
        return value > max ? max : value;
    }

    public static int resolveThemeData(Context context, int attr, int defaultValue) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attr);
        // A missing attribute yields defaultValue instead of throwing.
        return typedValue != null ? typedValue.data : defaultValue;
    }

    public static final View inflateLayout(ViewGroup viewGroup, int layoutResId) {
        // attachToRoot is false, so the view gets layout params from the parent but the caller
        // must add it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        return view;
    }

    public static final <T> Lazy<T> createLazy(Function0<? extends T> function0) {
        return kotlin.LazyKt.lazy(function0);
    }

    public static final int parseIntOrDefault(String text, int defaultValue) {
        if (text != null) {
            try {
                // A failed parse such as "12a" or an out-of-range number leaves defaultValue; null
                // skips parsing.
                defaultValue = Integer.parseInt(text);
            } catch (Exception ignored) {
            }
        }
        return defaultValue;
    }
}
