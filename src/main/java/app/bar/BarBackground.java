/*
 * Holds the three integers that describe a bar background: a color, a drawable resource and a
 * color resource. It is a mutable value type whose equality, hashing and copying all work field by
 * field.
 */
package app.bar;

import kotlin.jvm.internal.Intrinsics;

public final class BarBackground {

    public int color;

    public int drawableRes;

    public int colorRes;

    /**
     * Mask 7 sets all three low bits, so every field starts at zero.
     */
    public BarBackground() {
        this(0, 0, 0, 7);
    }

    /**
     * Each mask bit replaces one argument with zero: bit 1 replaces color, bit 2 drawableRes and
     * bit 4 colorRes. For example, (5, 9, 3) with mask 2 gives color 5, drawableRes 0 and colorRes
     * 3.
     */
    public BarBackground(int color, int drawableRes, int colorRes, int mask) {
        int drawableSourceRes = (mask & 1) != 0 ? 0 : color;
        drawableRes = (mask & 2) != 0 ? 0 : drawableRes;
        colorRes = (mask & 4) != 0 ? 0 : colorRes;

        this.color = drawableSourceRes;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }

    /**
     * Copies the argument's fields into this object in place. A null argument throws, and an
     * argument equal to this one is skipped because the copy would change nothing.
     */
    public final void assign(BarBackground background) {
        Intrinsics.checkNotNullParameter(background, "background");
        if (Intrinsics.areEqual(background, this)) {
            return;
        }

        this.color = background.color;
        this.drawableRes = background.drawableRes;
        this.colorRes = background.colorRes;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BarBackground)) {
            return false;
        } else {
            BarBackground that = (BarBackground) other;
            if (this.color != that.color) {
                return false;
            } else if (this.drawableRes != that.drawableRes) {
                return false;
            } else {
                return this.colorRes == that.colorRes;
            }
        }
    }

    public int hashCode() {
        // Combines the fields with multiplier 31, which keeps it consistent with equals. For
        // example, (1, 2, 3) gives (1*31+2)*31+3 = 1026.
        return (this.color * 31 + this.drawableRes) * 31 + this.colorRes;
    }

    public String toString() {
        return "BarBackground(color=" + this.color + ", drawableRes=" + this.drawableRes + ", colorRes=" + this.colorRes + ")";
    }
}
