/*
 * Loads text styling from a text appearance style once, at construction, then applies it to a
 * TextPaint. The typeface is tried in order: a cached font resource, a synchronous resource load,
 * a named family, then a generic family index. When nothing is cached, a fallback is applied at
 * once and fetchFontAsync may later deliver the real font through a callback. fontLoaded and
 * typeface are shared by these paths; once fontLoaded is set, loadTypeface returns the stored
 * typeface without loading again.
 */
package app.text2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import attrs.Styleables;

import compat.fonts.ResourcesCompat;

public class TextAppearance {

    private static final String TAG = "TextAppearance";

    public final ColorStateList textColor;

    public final ColorStateList shadowColor;

    public final float shadowDx;

    public final float shadowDy;

    public final float shadowRadius;

    public final String fontFamily;

    public final int fontFamilyIndex;

    public final int textStyle;

    /**
     * Zero when the style names no font resource; isFontResourceAvailable then reports false and
     * fetchFontAsync skips the async load.
     */
    public final int fontResourceId;

    /**
     * Set once any load path finishes, whether it succeeded or failed.
     */
    public boolean fontLoaded = false;

    /**
     * Null until a load or the fallback resolves it.
     */
    public Typeface typeface;

    public final boolean hasLetterSpacing;

    public final float letterSpacing;

    /**
     * Pixel value from getDimension; 0 when unset.
     */
    public float textSize;

    public TextAppearance(Context context, int resId) {
        TypedArray appearance = context.obtainStyledAttributes(resId, Styleables.textAppearance);
        textSize = appearance.getDimension(0, 0);

        this.textColor = AppearanceResources.getColorStateList(context, appearance, 3);
        AppearanceResources.getColorStateList(context, appearance, 4);
        AppearanceResources.getColorStateList(context, appearance, 5);
        this.textStyle = appearance.getInt(2, Typeface.NORMAL);
        // Defaults to 1, the sans case in resolveFallbackTypeface.
        fontFamilyIndex = appearance.getInt(1, 1);

        // The font family comes from index 12 when set, otherwise from index 10.
        int fontFamilyId = appearance.hasValue(12) ? 12 : 10;
        // Id and name come from the same index, so they never mix the two attributes.
        fontResourceId = appearance.getResourceId(fontFamilyId, 0);
        fontFamily = appearance.getString(fontFamilyId);

        appearance.getBoolean(14, false);

        shadowColor = AppearanceResources.getColorStateList(context, appearance, 6);
        shadowDx = appearance.getFloat(7, 0);
        shadowDy = appearance.getFloat(8, 0);
        shadowRadius = appearance.getFloat(9, 0);

        // Recycled before the second array is obtained; the first must not be read after this.
        appearance.recycle();

        appearance = context.obtainStyledAttributes(resId, Styleables.letterSpacingAppearance);
        hasLetterSpacing = appearance.hasValue(0);
        // hasLetterSpacing tells an explicit 0 apart from an absent attribute.
        letterSpacing = appearance.getFloat(0, 0);

        appearance.recycle();
    }

    public void fetchFontAsync(Context context, FontCallback callback) {
        // Tries the cache first; otherwise resolves a fallback, so typeface is set before any
        // callback fires.
        if (isFontResourceAvailable(context)) {
            loadTypeface(context);
        } else {
            resolveFallbackTypeface();
        }

        // With no font resource there is nothing to fetch, so the current typeface is reported as
        // final.
        boolean shouldUseChacheOnly = fontResourceId == 0;
        if (shouldUseChacheOnly) {
            fontLoaded = true;
        }

        // Example: resource id 0, no family name and index 3 report a monospace typeface in
        // textStyle synchronously, with true.
        if (fontLoaded) {
            callback.onFontRetrieved(typeface, /* fontResolvedSynchronously= */ true);
            return;
        }

        try {
            ResourcesCompat.FontCallback fontCallback =
                    new ResourcesCompat.FontCallback() {
                        @Override
                        public void onFontRetrievalFailed(int reason) {
                            fontLoaded = true;
                            callback.onFontRetrievalFailed(reason);
                        }

                        @Override
                        public void onFontRetrieved(Typeface font) {
                            Typeface resultFont = font;
                            // Applies the style's weight and slant to the delivered font before
                            // storing it.
                            typeface = Typeface.create(resultFont, textStyle);

                            fontLoaded = true;
                            callback.onFontRetrieved(typeface, /* fontResolvedSynchronously= */ false);
                        }
                    };

            if (context.isRestricted()) {
                // A restricted context skips loading and reports reason -4 through the callback's
                // async path.
                fontCallback.callbackFailAsync(-4, null);
            } else {
                // The final false requests a real load, unlike the cache-only probe in
                // isFontResourceAvailable.
                ResourcesCompat.loadFont(context, fontResourceId, new TypedValue(), 0, fontCallback, null, false, false);
            }
        } catch (Resources.NotFoundException e) {
            fontLoaded = true;
            // A missing resource maps to reason 1; any other exception maps to -3 after logging.
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Returns false for id 0 or a restricted context without attempting any load.
     */
    public final boolean isFontResourceAvailable(Context context) {
        Typeface fontTypeface = null;
        if (fontResourceId != 0) {
            if (!context.isRestricted()) {
                // Only a typeface that is already cached counts as available.
                fontTypeface =
                        ResourcesCompat.loadFont(context, fontResourceId, new TypedValue(), 0, null, null, false, true);
            }
        }
        return fontTypeface != null;
    }

    public void applyFont(Context context, TextPaint textPaint,
                          FontCallback callback) {
        if (isFontResourceAvailable(context)) {
            // A cached font is applied directly, and the callback is not invoked.
            applyTypefaceToPaint(textPaint, loadTypeface(context));
        } else {
            resolveFallbackTypeface();
            // The paint gets the fallback at once; fetchFontAsync may later replace it through
            // TextPaintFontCallback.
            applyTypefaceToPaint(textPaint, typeface);
            fetchFontAsync(context, new TextPaintFontCallback(this, textPaint, callback));
        }
    }

    /**
     * Fills typeface only while it is null, so a font that has already loaded is never
     * overwritten.
     */
    public final void resolveFallbackTypeface() {
        // Check if the TextAppearance has a custom fontFamily attribute and create a typeface
        // using the provided name and textStyle.
        if (typeface == null && fontFamily != null) {
            typeface = Typeface.create(fontFamily, textStyle);
        }

        // If the typeface is still null then use the fontFamilyIndex and textStyle to the create
        // the typeface. If the fontFamilyIndex isn't one of the pre-defined indices, the Typeface
        // will default to Typeface.DEFAULT.
        if (typeface == null) {
            switch (fontFamilyIndex) {
                case 1 /* sans */:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2 /* serif */:
                    typeface = Typeface.SERIF;
                    break;
                case 3 /* monospace */:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            // Example: textStyle BOLD with index 2 yields bold serif; index 0 or 4 yields bold
            // default.
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    public Typeface loadTypeface(Context context) {
        if (fontLoaded) {
            return typeface;
        }

        // In a restricted context, or when getFont fails, the fallback below supplies the
        // typeface.
        if (!context.isRestricted()) {
            try {
                typeface = ResourcesCompat.getFont(context, fontResourceId);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Falls back to the typeface resolved below.
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamily, e);
            }
        }

        // No-op when getFont succeeded, since typeface is then non-null.
        resolveFallbackTypeface();
        // Marked loaded even after a failure, so later calls return the fallback without retrying.
        fontLoaded = true;
        return typeface;
    }

    public void updateDrawState(
            Context context, TextPaint tp, FontCallback callback) {
        // The font is applied first; color and shadow follow without waiting for any async result.
        applyFont(context, tp, callback);

        // Uses the color for the paint's current drawable state, else the list default, else black
        // when no list was set.
        int defaultFontColor =
                textColor != null
                        ? textColor.getColorForState(tp.drawableState, textColor.getDefaultColor())
                        : Color.BLACK;
        tp.setColor(defaultFontColor);

        int defaultShadowColor =
                shadowColor != null
                        ? shadowColor.getColorForState(tp.drawableState, shadowColor.getDefaultColor())
                        : Color.TRANSPARENT;

        // A transparent color with zero offsets and radius leaves no visible shadow.
        tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, defaultShadowColor);
    }

    public void applyTypefaceToPaint(TextPaint tp, Typeface tf) {
        tp.setTypeface(tf);
        // Style bits the typeface lacks are simulated. Example: BOLD_ITALIC (3) on a plain
        // typeface (0) gives 3, setting fake bold and a -0.25 skew; on a bold typeface, only the
        // skew is set.
        int fake = textStyle & ~tf.getStyle();
        tp.setFakeBoldText((fake & Typeface.BOLD) != 0);
        tp.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        tp.setTextSize(textSize);

        // Set only when the style declared it, so the paint's existing spacing is otherwise kept.
        if (hasLetterSpacing) {
            tp.setLetterSpacing(letterSpacing);
        }
    }
}
