/*
 * Builds a panel settings screen from an XML preference resource and connects three of its
 * preferences to handlers. Clicks and switch changes are passed to dispatcher objects that are
 * given this fragment. While the fragment exists it also listens to the default shared
 * preferences. On any change it reloads the app settings and refreshes the panel's theme colours.
 */
package app.solletix

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import app.util.coroutine.CoroutineLauncher
import app.deferred.ClickDispatcher
import app.deferred.EventDispatcher
import app.launch.AppSettingsManager
import app.preferences.isPremium
import app.support.ResourceUtils
import app.animation.AppColors
import app.theme.PanelTheme
import com.draritix.appsearch.nola.R

class SolleTixPreferenceFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?){
        setPreferencesFromResource(R.xml.panel_launch_preferences, rootKey)

        // Registered here and unregistered in onDestroy, so the listener lives as long as the
        // fragment does.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .registerOnSharedPreferenceChangeListener(this)

        // 0. Configure.

        CoroutineLauncher.launch {
            // The premium check is started through CoroutineLauncher and not awaited, and its
            // return value is not kept.
            isPremium()
        }

        // 1. Panel Launch Open App List
        findPreference<Preference>(ResourceUtils.getString(R.string.key_settings_panel_app_list_enter))?.apply {
            // The ?.apply above skips wiring when no preference has this key.
            this.onPreferenceClickListener = ClickDispatcher(this@SolleTixPreferenceFragment)
        }

        // 2. Show or hide recent apps
        findPreference<SwitchPreferenceCompat>(ResourceUtils.getString(R.string.key_settings_panel_show_recent_apps))?.apply {
            // A change listener is used here, so the dispatcher's Boolean result decides whether
            // the new switch value is stored.
            this.onPreferenceChangeListener = EventDispatcher(this@SolleTixPreferenceFragment)
        }

        // 3. Number of columns in the app grid
        findPreference<ListPreference>(ResourceUtils.getString(R.string.key_settings_panel_app_grid_number))?.apply {
            // Labels and values come from the same range 3..6, so they line up by index: index 1
            // shows the label for 4 columns and stores "4".
            entries = (3..6).map { this@SolleTixPreferenceFragment.getString(R.string.number_column, it) }.toTypedArray()
            this@apply.entryValues = (3..6).map(Int::toString).toTypedArray()
            // "4" is one of the generated entryValues.
            this@apply.setDefaultValue("4")
        }
    }

    override fun onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
                .unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if(sharedPreferences == null || key == null) return
        // Any change reloads all settings and recomputes the panel's background and text colours,
        // whichever key changed.
        AppSettingsManager.getInstance().syncSettings(null)
        // The colours are recomputed only after syncSettings(null) has been called.
        PanelTheme.backgroundColor = AppColors.getBackgroundColor()
        PanelTheme.textColor = AppColors.getPrimaryTextColor()
    }
}
