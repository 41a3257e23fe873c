/*
 * Reads settings from SharedPreferences into existing AppSettings and AppSettingsIconStyle
 * objects, and maps stored values to layout and Typeface resources. Both load methods change the
 * object they are given and return that same object. Each uses a field's current value as the
 * fallback when its key is absent, so the defaults chosen by the constructor masks survive for
 * keys never written. Keys are string resources looked up through ResourceUtils.
 */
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
    public static final AppSettings loadSettings(@NotNull AppSettings settings, @NotNull SharedPreferences preferences) {
        settings.excludeFromRecents = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_hide_from_recent_usage),
                settings.excludeFromRecents);

        settings.keyboardAutoShow = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_keyboard_auto_visible),
                settings.keyboardAutoShow);

        settings.keyboardVibrateEnable = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_keyboard_vibrate_enable),
                settings.keyboardVibrateEnable);

        // This fallback ignores the current field: it is true only when the default locale's
        // country is "CN". As a result, the mask default for T9 never applies here.
        settings.keyboardT9Enable = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_keyboard_t9_enable),
                Intrinsics.areEqual(Locale.getDefault().getCountry(), "CN"));

        settings.keyboardUseSystem = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_keyboard_use_system),
                settings.keyboardUseSystem);

        // Counts are stored as strings. The stored text goes to ViewUtils.parseIntOrDefault with
        // the current value as the fallback, and that same value as a string is the getString
        // default.
        settings.appGridColumnSpan = ViewUtils.parseIntOrDefault(
                preferences.getString(ResourceUtils.getString(R.string.key_settings_app_grid_number),
                String.valueOf(settings.appGridColumnSpan)), settings.appGridColumnSpan);

        // Colors are stored as ints and read directly, with no parsing.
        settings.appGridBackgroundColor = preferences.getInt(
                ResourceUtils.getString(R.string.key_settings_app_grid_bg_color),
                settings.appGridBackgroundColor);

        settings.enableFastScroll = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_fast_scroller_enable),
                settings.enableFastScroll);

        settings.appGridAccentColor = preferences.getInt(
                ResourceUtils.getString(R.string.key_settings_app_grid_accent_color),
                settings.appGridAccentColor);

        settings.autoFinishWhenLaunchApp = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_auto_close_app),
                settings.autoFinishWhenLaunchApp);

        String searchBoxStyle = preferences.getString(ResourceUtils.getString(
                R.string.key_settings_app_grid_search_style),
                settings.appGridSearchBoxStyle);

        // getString can return null, so null is stored as the empty string to keep this @NotNull
        // field non-null for hashCode.
        if (searchBoxStyle == null) searchBoxStyle = "";
        settings.appGridSearchBoxStyle = searchBoxStyle;

        settings.panelGridNumber = ViewUtils.parseIntOrDefault(
                preferences.getString(ResourceUtils.getString(R.string.key_settings_panel_app_grid_number),
                String.valueOf(settings.panelGridNumber)), settings.panelGridNumber);

        String textPosition = preferences.getString(ResourceUtils.getString(
                R.string.key_settings_panel_label_position), settings.panelTextPosition);

        // Applies the same null handling as the search box style.
        if (textPosition == null) textPosition = "";
        settings.panelTextPosition = textPosition;

        settings.panelHideSettingButton = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_panel_hide_setting_button),
                settings.panelHideSettingButton);

        settings.panelShowRecentApps = preferences.getBoolean(
                ResourceUtils.getString(R.string.key_settings_panel_show_recent_apps),
                settings.panelShowRecentApps);

        return settings;
    }

    @NotNull
    public static final AppSettingsIconStyle loadIconStyle(@NotNull AppSettingsIconStyle iconStyle, @NotNull SharedPreferences preferences) {
        iconStyle.iconRadiusStyle = ViewUtils.parseIntOrDefault(
                preferences.getString(ResourceUtils.getString(R.string.key_settings_app_grid_item_icon_style),
                String.valueOf(iconStyle.iconRadiusStyle)), iconStyle.iconRadiusStyle);

        // The fallback is String.valueOf of the current font, which is "default" when the
        // constructor mask set it.
        String textFont = preferences.getString(ResourceUtils.getString(R.string.key_settings_app_grid_item_text_font),
                String.valueOf(iconStyle.textFontFamily));

        if (textFont == null) textFont = "";
        iconStyle.textFontFamily = textFont;

        // Size is stored as an int, so the float fallback is truncated first. For example, 12.5f
        // falls back to 12 and comes back as 12.0f.
        iconStyle.textSize = preferences.getInt(ResourceUtils.getString(R.string.key_settings_app_grid_item_text_size),
                (int) iconStyle.textSize);

        iconStyle.textColor = preferences.getInt(ResourceUtils.getString(R.string.key_settings_app_grid_item_text_color),
                iconStyle.textColor);

        iconStyle.textShadow = preferences.getBoolean(ResourceUtils.getString(R.string.key_settings_app_grid_item_text_shadow),
                iconStyle.textShadow);

        iconStyle.textSingleLine = preferences.getBoolean(ResourceUtils.getString(R.string.key_settings_app_grid_item_text_single_line),
                iconStyle.textSingleLine);

        iconStyle.textHide = preferences.getBoolean(ResourceUtils.getString(R.string.key_settings_app_grid_item_text_hide),
                iconStyle.textHide);

        return iconStyle;
    }

    public static final int getSearchBarLayout(AppSettings settings) {
        // The style name's position in searchBarNames is used as an index into
        // getSearchBarLayouts, so the two lists must stay in the same order. An unknown name gives
        // index -1, and getOrNull then returns null.
        Integer value = CollectionsKt.getOrNull(LayoutConstants.getSearchBarLayouts(),
                ((List) LayoutConstants.searchBarNames.getValue()).indexOf(settings.appGridSearchBoxStyle));

        // A missing or out-of-range entry falls back to the default search bar layout.
        return value != null ? value : R.layout.layout_main_search_bar_default;
    }

    @NotNull
    public static final Typeface getTypeface(@NotNull AppSettingsIconStyle iconStyle) {
        String fontFamily = iconStyle.textFontFamily;
        Intrinsics.checkNotNullParameter(fontFamily, "fontFamily");

        Typeface typeface;
        String message;
        // Only the exact string "default" maps to Typeface.DEFAULT. Any other name, including an
        // empty one, goes to Typeface.create with normal style.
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
