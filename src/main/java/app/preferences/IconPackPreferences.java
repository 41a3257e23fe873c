/*
 * Reads the chosen icon pack from the default shared preferences, under the key from the
 * key_settings_icon_pack string resource. A missing entry gives an empty string, never null.
 */
package app.preferences;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.draritix.appsearch.nola.R;

import app.context.AppContextHolder;
import app.support.ResourceUtils;

public final class IconPackPreferences {
    public static final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext());

    public static final String getIconPack() {
        String iconPack = preferences.getString(ResourceUtils.getString(R.string.key_settings_icon_pack), "");
        return iconPack != null ? iconPack : "";
    }
}
