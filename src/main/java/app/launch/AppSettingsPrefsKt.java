package app.launch;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import app.preferences.LayoutConstants;
import app.support.ResourceUtils;
import app.support.ViewUtils;
import kotlin.collections.CollectionsKt;

import com.draritix.appsearch.nola.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppSettingsPrefsKt {
    @NotNull
    public static final AppSettings loadSettings(@NotNull AppSettings _this, @NotNull SharedPreferences preferences) {
        // Each field's current value serves as the fallback. Keys that are absent leave the field
        // unchanged.
        _this.excludeFromRecents = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_hide_from_recent_usage),
                _this.excludeFromRecents);

        _this.keyboardAutoShow = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_keyboard_auto_visible),
                _this.keyboardAutoShow);

        _this.keyboardVibrateEnable = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_keyboard_vibrate_enable),
                _this.keyboardVibrateEnable);

        // The current field value is ignored here. With no stored value, T9 is on exactly when the
        // default locale's country is "CN".
        _this.keyboardT9Enable = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_keyboard_t9_enable),
                Intrinsics.areEqual(Locale.getDefault().getCountry(), "CN"));

        _this.keyboardUseSystem = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_keyboard_use_system),
                _this.keyboardUseSystem);

        // The grid numbers are stored as strings. The current value is both the fallback string
        // and the parse default, so text that is not a number keeps the old value.
        _this.appGridColumnSpan = ViewUtils.parseIntOrDefault(
                preferences.getString(ResourceUtils.getString(R.string.key_settings_app_grid_number),
                String.valueOf(_this.appGridColumnSpan)), _this.appGridColumnSpan);

        _this.appGridBackgroundColor = preferences.getInt(
                ResourceUtils.getString(R.string.key_settings_app_grid_bg_color),
                _this.appGridBackgroundColor);

        _this.enableFastScroll = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_fast_scroller_enable),
                _this.enableFastScroll);

        _this.appGridAccentColor = preferences.getInt(
                ResourceUtils.getString(R.string.key_settings_app_grid_accent_color),
                _this.appGridAccentColor);

        _this.autoFinishWhenLaunchApp = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_auto_close_app),
                _this.autoFinishWhenLaunchApp);

        String searchBoxStyle = preferences.getString(ResourceUtils.getString(
                R.string.key_settings_app_grid_search_style),
                _this.appGridSearchBoxStyle);

        // A stored null becomes "". This keeps the field non-null for hashCode.
        if (searchBoxStyle == null) searchBoxStyle = "";
        _this.appGridSearchBoxStyle = searchBoxStyle;

        _this.panelGridNumber = ViewUtils.parseIntOrDefault(
                preferences.getString(ResourceUtils.getString(R.string.key_settings_panel_app_grid_number),
                String.valueOf(_this.panelGridNumber)), _this.panelGridNumber);

        String textPosition = preferences.getString(ResourceUtils.getString(
                R.string.key_settings_panel_label_position), _this.panelTextPosition);

        if (textPosition == null) textPosition = "";
        _this.panelTextPosition = textPosition;

        _this.panelHideSettingButton = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_panel_hide_setting_button),
                _this.panelHideSettingButton);

        _this.panelShowRecentApps = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_panel_show_recent_apps),
                _this.panelShowRecentApps);

        return _this;
    }

    @NotNull
    public static final AppSettingsIconStyle loadIconStyle(@NotNull AppSettingsIconStyle _this, @NotNull SharedPreferences preferences) {
        _this.iconRadiusStyle = ViewUtils.parseIntOrDefault(
                preferences.getString(ResourceUtils.getString(R.string.key_settings_app_grid_item_icon_style),
                String.valueOf(_this.iconRadiusStyle)), _this.iconRadiusStyle);

        String textFont = preferences.getString(ResourceUtils.getString(R.string.key_settings_app_grid_item_text_font),
                String.valueOf(_this.textFontFamily));

        if (textFont == null) textFont = "";
        _this.textFontFamily = textFont;

        // The size is stored as an int, and the fallback truncates the float. For example, 14.7
        // becomes 14. A fractional size is lost on the first load.
        _this.textSize = preferences.getInt(ResourceUtils.getString(R.string.key_settings_app_grid_item_text_size),
                (int) _this.textSize);

        _this.textColor = preferences.getInt(ResourceUtils.getString(R.string.key_settings_app_grid_item_text_color),
                _this.textColor);

        _this.textShadow = preferences.getBoolean(ResourceUtils.getString(R.string.key_settings_app_grid_item_text_shadow),
                _this.textShadow);

        _this.textSingleLine = preferences.getBoolean(ResourceUtils.getString(R.string.key_settings_app_grid_item_text_single_line),
                _this.textSingleLine);

        _this.textHide = preferences.getBoolean(ResourceUtils.getString(R.string.key_settings_app_grid_item_text_hide),
                _this.textHide);

        return _this;
    }

    /**
     * Maps the search style name to a layout by its position in searchBarStyles. When the lookup
     * yields null, as for a name not in that list, the default search bar layout is used.
     */
    public static final int getSearchBarLayout(AppSettings _this) {
        Integer value = CollectionsKt.getOrNull(LayoutConstants.getSearchBarLayouts(),
                ((List) LayoutConstants.searchBarNames.getValue()).indexOf(_this.appGridSearchBoxStyle));

        return value != null ? value : R.layout.layout_main_search_bar_default;
    }

    @NotNull
    public static final Typeface getTypeface(@NotNull AppSettingsIconStyle _this) {
        String fontFamily = _this.textFontFamily;
        Intrinsics.checkNotNullParameter(fontFamily, "fontFamily");

        Typeface typeface;
        String message;
        // "default" maps to Typeface.DEFAULT. Any other name, including "", is passed to
        // Typeface.create as a family name.
        if (Intrinsics.areEqual(fontFamily, "default")) {
            typeface = Typeface.DEFAULT;
            message = "DEFAULT";
        } else {
            typeface = Typeface.create(fontFamily, Typeface.NORMAL);
            message = "create(fontFamily, Typeface.NORMAL)";
        }

        Intrinsics.checkNotNullExpressionValue(typeface, message);
        return typeface;
    }
}
