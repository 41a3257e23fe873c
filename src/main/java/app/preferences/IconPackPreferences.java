package app.preferences;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.draritix.appsearch.nola.R;

import core.AppContextHolder;
import support.StringResources;

public final class IconPackPreferences {
    public static final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext());

    public static final String getIconPack() {
        // Never returns null. Both a missing key and a stored null give an empty string. The
        // preferences object is opened when the class loads.
        String iconPack = preferences.getString(StringResources.getString(R.string.key_settings_icon_pack), "");
        return iconPack != null ? iconPack : "";
    }
}
