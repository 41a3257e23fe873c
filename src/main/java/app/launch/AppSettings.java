/*
 * Mutable holder for the launcher settings: grid layout and colors, search box style, keyboard
 * behavior, panel layout and an AppSettingsIconStyle. The constructor takes one argument per field
 * plus a bit mask, and each set bit replaces the matching argument with a fixed default.
 * AppSettingsPrefsKt.loadSettings later overwrites the fields one by one from preferences. equals,
 * hashCode and toString cover the sixteen constructor-set fields and leave out instantSearch and
 * useDisplayName.
 */
package app.launch;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppSettings {
    public boolean excludeFromRecents;
    @NotNull
    public AppSettingsIconStyle iconStyle;
    public int appGridColumnSpan;
    /**
     * Looked up by name in LayoutConstants.searchBarNames by getSearchBarLayout. It must stay
     * non-null because hashCode calls its hashCode.
     */
    @NotNull
    public String appGridSearchBoxStyle;
    public boolean autoFinishWhenLaunchApp;
    public int panelGridNumber;
    public int appGridBackgroundColor;
    public boolean enableFastScroll;
    public int appGridAccentColor;
    public boolean keyboardAutoShow;
    public boolean keyboardVibrateEnable;
    public boolean keyboardT9Enable;
    public boolean keyboardUseSystem;
    /**
     * Like the search box style, hashCode dereferences this string, so it must never be null.
     */
    @NotNull
    public String panelTextPosition;
    public boolean panelHideSettingButton;
    public boolean panelShowRecentApps;
    // No preference stores these two; they keep their defaults.
    public boolean instantSearch = true;
    public boolean useDisplayName;

    /**
     * Bits and the defaults they select: 0x01 excludeFromRecents true, 0x02 column span 5, 0x04
     * background color 0, 0x08 search style "default", 0x10 fast scroll true, 0x20 accent 0, 0x40
     * auto finish true, 0x80 keyboard auto show false, 0x100 vibrate true, 0x200 T9 false, 0x400
     * system keyboard false, 0x1000 panel grid 4, 0x2000 text position "below", 0x4000 hide
     * setting button false and 0x8000 show recent apps false. iconStyle has no bit and is always
     * taken as given.
     */
    public AppSettings(boolean excludeFromRecents, int appGridColumnSpan, int appGridBackgroundColor,
                       String appGridSearchBoxStyle, boolean enableFastScroll, int appGridAccentColor,
                       boolean autoFinishWhenLaunchApp, boolean keyboardAutoShow, boolean keyboardVibrateEnable,
                       boolean keyboardT9Enable, boolean keyboardUseSystem, AppSettingsIconStyle iconStyle,
                       int panelGridNumber, String panelTextPosition, boolean panelHideSettingButton,
                       boolean panelShowRecentApps, int defaultFlags) {
        // The passed-in style strings are not used; only their defaults are applied
        String appGridSearchBoxStyle1 = (defaultFlags & 0x08) != 0 ? "default" : null;
        boolean keyboardVibrateEnable1 = (defaultFlags & 0x100) != 0 ? true : keyboardVibrateEnable;
        String panelTextPosition1 = (defaultFlags & 0x2000) != 0 ? "below" : null;

        // Bits 0x08 and 0x2000 must both be set. Without them the style strings are null, and
        // these checks throw before any field is assigned.
        Intrinsics.checkNotNullParameter(appGridSearchBoxStyle1, "appGridSearchBoxStyle");
        Intrinsics.checkNotNullParameter(panelTextPosition1, "panelTextPosition");

        // The parameters are reassigned in place before the field stores below, so each field gets
        // either its default or the caller's value. With the mask 63487 (0xF7FF) used by
        // ReadPreferenceCoroutine, every bit tested here is set, giving for example column span 5
        // and panel grid 4. Bit 0x800, the only one clear, is never tested.
        appGridColumnSpan = (defaultFlags & 2) != 0 ? 5 : appGridColumnSpan;
        appGridBackgroundColor = (defaultFlags & 4) != 0 ? 0 : appGridBackgroundColor;
        enableFastScroll = (defaultFlags & 0x10) != 0 ? true : enableFastScroll;
        appGridAccentColor = (defaultFlags & 0x20) != 0 ? 0 : appGridAccentColor;
        autoFinishWhenLaunchApp = (defaultFlags & 0x40) != 0 ? true : autoFinishWhenLaunchApp;
        keyboardAutoShow = (defaultFlags & 0x80) != 0 ? false : keyboardAutoShow;
        keyboardT9Enable = (defaultFlags & 0x0200) != 0 ? false : keyboardT9Enable;
        keyboardUseSystem = (defaultFlags & 0x0400) != 0 ? false : keyboardUseSystem;
        panelGridNumber = (defaultFlags & 0x1000) != 0 ? 4 : panelGridNumber;
        panelHideSettingButton = (defaultFlags & 0x4000) != 0 ? false : panelHideSettingButton;
        panelShowRecentApps = (defaultFlags & 0x008000) != 0 ? false : panelShowRecentApps;

        this.excludeFromRecents = (defaultFlags & 0x01) != 0 ? true : excludeFromRecents;
        this.appGridColumnSpan = appGridColumnSpan;
        this.appGridBackgroundColor = appGridBackgroundColor;
        this.appGridSearchBoxStyle = appGridSearchBoxStyle1;
        this.enableFastScroll = enableFastScroll;
        this.appGridAccentColor = appGridAccentColor;
        this.autoFinishWhenLaunchApp = autoFinishWhenLaunchApp;
        this.keyboardAutoShow = keyboardAutoShow;
        this.keyboardVibrateEnable = keyboardVibrateEnable1;
        this.keyboardT9Enable = keyboardT9Enable;
        this.keyboardUseSystem = keyboardUseSystem;
        this.iconStyle = iconStyle;
        this.panelGridNumber = panelGridNumber;
        this.panelTextPosition = panelTextPosition1;
        this.panelHideSettingButton = panelHideSettingButton;
        this.panelShowRecentApps = panelShowRecentApps;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppSettings)) return false;

        AppSettings o = (AppSettings) other;
        if (this.excludeFromRecents != o.excludeFromRecents) return false;
        if (this.appGridColumnSpan != o.appGridColumnSpan) return false;
        if (this.appGridBackgroundColor != o.appGridBackgroundColor) return false;
        if (!Intrinsics.areEqual(this.appGridSearchBoxStyle, o.appGridSearchBoxStyle)) return false;
        if (this.enableFastScroll != o.enableFastScroll) return false;
        if (this.appGridAccentColor != o.appGridAccentColor) return false;
        if (this.autoFinishWhenLaunchApp != o.autoFinishWhenLaunchApp) return false;
        if (this.keyboardAutoShow != o.keyboardAutoShow) return false;
        if (this.keyboardVibrateEnable != o.keyboardVibrateEnable) return false;
        if (this.keyboardT9Enable != o.keyboardT9Enable) return false;
        if (this.keyboardUseSystem != o.keyboardUseSystem) return false;
        // Icon styles are compared with their own equals, so two settings objects are equal only
        // if their styles match field by field.
        if (!Intrinsics.areEqual(this.iconStyle, o.iconStyle)) return false;
        if (this.panelGridNumber != o.panelGridNumber) return false;
        if (!Intrinsics.areEqual(this.panelTextPosition, o.panelTextPosition)) return false;
        if (this.panelHideSettingButton != o.panelHideSettingButton) return false;
        return this.panelShowRecentApps == o.panelShowRecentApps;
    }

    @Override
    public int hashCode() {
        int result = (excludeFromRecents ? 1 : 0);
        result = 31 * result + appGridColumnSpan;
        result = 31 * result + appGridBackgroundColor;
        // The strings and iconStyle are hashed directly, so they must be non-null. loadSettings
        // keeps the strings non-null by storing a null preference as an empty string.
        result = 31 * result + appGridSearchBoxStyle.hashCode();
        result = 31 * result + (enableFastScroll ? 1 : 0);
        result = 31 * result + appGridAccentColor;
        result = 31 * result + (autoFinishWhenLaunchApp ? 1 : 0);
        result = 31 * result + (keyboardAutoShow ? 1 : 0);
        result = 31 * result + (keyboardVibrateEnable ? 1 : 0);
        result = 31 * result + (keyboardT9Enable ? 1 : 0);
        result = 31 * result + (keyboardUseSystem ? 1 : 0);
        result = 31 * result + iconStyle.hashCode();
        result = 31 * result + panelGridNumber;
        result = 31 * result + panelTextPosition.hashCode();
        result = 31 * result + (panelHideSettingButton ? 1 : 0);
        result = 31 * result + (panelShowRecentApps ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppSettings(excludeFromRecents=" + excludeFromRecents +
                ", appGridColumnSpan=" + appGridColumnSpan +
                ", appGridBackgroundColor=" + appGridBackgroundColor +
                ", appGridSearchBoxStyle=" + appGridSearchBoxStyle +
                ", enableFastScroll=" + enableFastScroll +
                ", appGridAccentColor=" + appGridAccentColor +
                ", autoFinishWhenLaunchApp=" + autoFinishWhenLaunchApp +
                ", keyboardAutoShow=" + keyboardAutoShow +
                ", keyboardVibrateEnable=" + keyboardVibrateEnable +
                ", keyboardT9Enable=" + keyboardT9Enable +
                ", keyboardUseSystem=" + keyboardUseSystem +
                ", iconStyle=" + iconStyle +
                ", panelGridNumber=" + panelGridNumber +
                ", panelTextPosition=" + panelTextPosition +
                ", panelHideSettingButton=" + panelHideSettingButton +
                ", panelShowRecentApps=" + panelShowRecentApps + ")";
    }
}
