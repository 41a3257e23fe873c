/*
 * Mutable holder for how each app grid item draws its icon and label: corner style, label font,
 * size, color, and the shadow, single-line and hidden flags. As with AppSettings, the full
 * constructor takes a bit mask whose set bits replace arguments with defaults.
 * AppSettingsPrefsKt.loadIconStyle later overwrites the fields from preferences.
 */
package app.launch;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppSettingsIconStyle {
    public boolean textShadow;
    public boolean textSingleLine;
    public boolean textHide;
    public int textColor;
    public float textSize;
    @NotNull
    public String textFontFamily;
    public int iconRadiusStyle;

    /**
     * Bits: 0x01 radius style 2, 0x02 font family "default", 0x04 size 0 and 0x08 color 0. Bits
     * 0x10 to 0x40 set shadow, single line and hide to false. Bit 0x02 must be set, or the font
     * family is null and the check below throws.
     */
    public AppSettingsIconStyle(int iconRadiusStyle, String textFontFamily, float textSize, int textColor,
                                boolean textShadow, boolean textSingleLine, boolean textHide, int defaultFlags) {
        iconRadiusStyle = (defaultFlags & 0x01) != 0 ? 2 : iconRadiusStyle;
        // The passed-in font family is not used; only its default is applied
        String textFontFamily1 = (defaultFlags & 0x02) != 0 ? "default" : null;
        Intrinsics.checkNotNullParameter(textFontFamily1, "textFontFamily");
        textSize = (defaultFlags & 0x04) != 0 ? 0 : textSize;
        textColor = (defaultFlags & 0x08) != 0 ? 0 : textColor;
        textShadow = (defaultFlags & 0x10) != 0 ? false : textShadow;
        textSingleLine = (defaultFlags & 0x20) != 0 ? false : textSingleLine;
        textHide = (defaultFlags & 0x40) != 0 ? false : textHide;
        this.iconRadiusStyle = iconRadiusStyle;
        this.textFontFamily = textFontFamily1;
        this.textSize = textSize;
        this.textColor = textColor;
        this.textShadow = textShadow;
        this.textSingleLine = textSingleLine;
        this.textHide = textHide;
    }

    public AppSettingsIconStyle() {
        // 127 is 0x7F, which sets all seven bits. The result is radius style 2, font "default",
        // size 0, color 0 and every flag false.
        this(0, null, 0.0f, 0, false, false, false, 127);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppSettingsIconStyle)) return false;

        AppSettingsIconStyle o = (AppSettingsIconStyle) other;
        if (this.iconRadiusStyle != o.iconRadiusStyle) return false;
        if (!Intrinsics.areEqual(this.textFontFamily, o.textFontFamily)) return false;
        // Boxing makes the comparison follow Float.equals, so NaN equals NaN while 0.0f and -0.0f
        // differ. This matches the floatToIntBits hash below.
        if (!Intrinsics.areEqual((Object) this.textSize, (Object) o.textSize)) return false;
        if (this.textColor != o.textColor) return false;
        if (this.textShadow != o.textShadow) return false;
        if (this.textSingleLine != o.textSingleLine) return false;
        return this.textHide == o.textHide;
    }

    @Override
    public int hashCode() {
        int result = iconRadiusStyle;
        result = 31 * result + textFontFamily.hashCode();
        result = 31 * result + Float.floatToIntBits(textSize);
        result = 31 * result + textColor;
        result = 31 * result + (textShadow ? 1 : 0);
        result = 31 * result + (textSingleLine ? 1 : 0);
        result = 31 * result + (textHide ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppSettingsIconStyle(" +
                "iconRadiusStyle=" + iconRadiusStyle +
                ", textFontFamily=" + textFontFamily +
                ", textSize=" + textSize +
                ", textColor=" + textColor +
                ", textShadow=" + textShadow +
                ", textSingleLine=" + textSingleLine +
                ", textHide=" + textHide +
                ")";
    }
}
