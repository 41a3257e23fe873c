/*
 * Reads color state lists and drawables from typed attribute arrays. It prefers loading the
 * referenced resource through CompatResources and falls back to the array's own getter when the
 * attribute is absent, is not a resource reference, or the compat load returns null. It also
 * reports whether the font scale reaches 1.3 or 2.0.
 */
package app.text2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import compat.resources.CompatResources;

public class AppearanceResources {

    public static ColorStateList getThemedColorStateList(
            Context context, TintTypedArray attributes, int id) {
        // The resource id is read from the wrapped TypedArray, but the fallback uses the
        // TintTypedArray getter.
        if (attributes.mWrapped.hasValue(id)) {
            int resourceId = attributes.mWrapped.getResourceId(id, 0);
            // Zero means the value is inline, such as a literal color, rather than a reference.
            if (resourceId != 0) {
                ColorStateList list = CompatResources.loadColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(id);
    }

    public static ColorStateList getColorStateList(
            Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = CompatResources.loadColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attrs.getColorStateList(index);
    }

    public static Drawable getDrawable(Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = CompatResources.loadDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return attrs.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        // Inclusive threshold: a scale of 1.3 counts as large, 1.29 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean isLargestFontScale(Context context) {
        // Inclusive: a scale of exactly 2.0 counts.
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
