/*
 * Groups a fit-window flag, a light flag and two BarBackground objects into one mutable
 * configuration. The constructor fills in defaults by mask bits. assign copies another config into
 * the backgrounds this config already holds rather than swapping in the other config's objects, so
 * references to those backgrounds held elsewhere see the new values.
 */
package app.bar;

import kotlin.jvm.internal.Intrinsics;

public final class BarConfig {

    public boolean fitWindow;

    public BarBackground background;

    public boolean light;

    public BarBackground lvLightBackground;

    public BarConfig() {
        // Mask 15 sets all four bits, so both flags are false and both backgrounds are new
        // all-zero objects. That is why the null arguments still pass the null checks below.
        this(false, null, false, null, 15);
    }

    public BarConfig(boolean fitWindow, BarBackground background, boolean light, BarBackground lvLightBackground, int mask) {
        // Bit 1 clears fitWindow and bit 4 clears light. A background is created when its bit
        // (2 or 8) is set; otherwise the given one is kept.
        fitWindow = (mask & 1) != 0 ? false : fitWindow;
        if ((mask & 2) != 0) {
            background = new BarBackground(0, 0, 0, 7);
        }
        // Despite its name, resetLv is the value stored in light: the given light, or false when
        // bit 4 is set.
        boolean resetLv = (mask & 4) == 0 ? light : false;
        if ((mask & 8) != 0) {
            lvLightBackground = new BarBackground(0, 0, 0, 7);
        }

        // These checks throw on a null background that the mask did not replace.
        Intrinsics.checkNotNullParameter(background, "background");
        Intrinsics.checkNotNullParameter(lvLightBackground, "lvLightBackground");

        this.fitWindow = fitWindow;
        this.background = background;
        this.light = resetLv;
        this.lvLightBackground = lvLightBackground;
    }

    /**
     * A null config throws, and an equal config is skipped. The backgrounds are copied through
     * BarBackground.assign into this config's own objects, so this config never ends up sharing a
     * background instance with the source.
     */
    public final void assign(BarConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        if (Intrinsics.areEqual(config, this)) {
            return;
        }

        this.fitWindow = config.fitWindow;
        this.background.assign(config.background);
        this.lvLightBackground.assign(config.lvLightBackground);
        this.light = config.light;
    }

    /**
     * The backgrounds are compared by value through their equals, so two configs holding distinct
     * but equal backgrounds are equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BarConfig)) {
            return false;
        } else {
            BarConfig that = (BarConfig) other;
            if (this.fitWindow != that.fitWindow) {
                return false;
            } else if (!Intrinsics.areEqual(this.background, that.background)) {
                return false;
            } else if (this.light != that.light) {
                return false;
            } else {
                return Intrinsics.areEqual(this.lvLightBackground, that.lvLightBackground);
            }
        }
    }

    /**
     * Each flag adds 1 or 0, and each background adds its own hash or 0 when null, with a
     * multiplier of 31 between fields. For example, fitWindow true, light false and two all-zero
     * backgrounds give ((31+0)*31+0)*31+0 = 29791.
     */
    public int hashCode() {
        int fitWindowValue = this.fitWindow ? 1 : 0;
        int result = (fitWindowValue != 0 ? 1 : fitWindowValue) * 31;
        BarBackground background = this.background;
        result = (result + (background != null ? background.hashCode() : 0)) * 31;
        int lightValue = this.light ? 1 : 0;
        result = (result + (lightValue == 0 ? lightValue : 1)) * 31;
        BarBackground lvLightBackground = this.lvLightBackground;
        return result + (lvLightBackground != null ? lvLightBackground.hashCode() : 0);
    }

    public String toString() {
        return "BarConfig(fitWindow=" + this.fitWindow + ", background=" + this.background + ", light=" + this.light + ", lvLightBackground=" + this.lvLightBackground + ")";
    }
}
