/*
 * Builds the settings list from an XML resource, fills in summaries, column choices and click
 * handlers, and then reacts to changes in the default SharedPreferences. The fragment registers
 * itself as the change listener when the list is built and unregisters only in onDestroy. Each
 * change may apply night mode or refresh keyboard row states, and always syncs the settings,
 * reloads keyboard colors and may set needsRelaunch. When the settings activity finishes with
 * needsRelaunch set, onPause restarts the current foreground activity without animation. The
 * icon-pack row routes clicks through premiumGate and loads its summary off the main thread.
 */
package app.settings

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.TwoStatePreference
import app.base.ForegroundActivity
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.db.AppDataBase
import app.util.coroutine.CoroutineLauncher
import kotlinx.coroutines.delay
import app.launch.AppSettingsManager
import app.preferences.ExcludeFromRecentsAction
import app.preferences.IconPackPreferences
import app.support.ResourceUtils.getString as get
import app.theme.KeyboardTheme

class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {
    @Volatile
    var needsRelaunch = false

    override fun onDestroy() {
        // Unregistered only here, so changes made in the sub-screens opened from this list are heard too.
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onPause() {
        // Only when settings is left: opening a sub-screen also pauses this fragment.
        if (needsRelaunch && requireActivity().isFinishing) {
            val activity = requireActivity()
            // If no foreground activity is returned, nothing is relaunched even though
            // needsRelaunch is set.
            val current = ForegroundActivity.current()
            if (current != null) {
                // The old instance is finished with no transition, so the swap to the fresh
                // instance is not animated.
                current.finish()
                current.overridePendingTransition(0, 0)
                // The new instance has the same class as the finished one, and the extra marks it
                // as started by this relaunch.
                val intent = Intent(activity, current::class.java)
                intent.putExtra("extra_from_relaunch", true)
                // Started from the settings activity while it is finishing, then its own exit
                // animation is suppressed too.
                activity.startActivity(intent)
                activity.overridePendingTransition(0, 0)
            }
        }
        super.onPause()
    }

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?,
    ) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey)
        // Registered only after the XML is inflated, because the handler looks up rows with
        // findPreference.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)

        val versionText = SpannableStringBuilder("v1.3.88356 (19)")
        versionText.setSpan(
            StyleSpan(Typeface.ITALIC),
            versionText.indexOf(
                "v1.3.88356 (19)",
            ) +
                "v1.3.88356 (19)"
                    .length,
            versionText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        findPreference<Preference>(get(R.string.key_settings_version))?.setSummary(versionText)

        // Both summaries take the app name as their format argument.
        findPreference<Preference>(get(R.string.key_settings_auto_close_app))?.setSummary(
            getString(
                R.string.settings_auto_close_summary,
                get(R.string.app_name),
            ),
        )
        findPreference<Preference>(get(R.string.key_settings_keyboard_auto_visible))?.setSummary(
            getString(
                R.string.settings_keyboard_auto_visible_summary,
                get(R.string.app_name),
            ),
        )

        findPreference<ListPreference>(get(R.string.key_settings_app_grid_number))?.let { numberPref ->
            // entries: column labels for 2..8
            // értékek: "2".."8"
            numberPref.setEntries((2..8).map { x -> getString(R.string.number_column, x) }.toTypedArray())
            // Values are the strings "2" to "8", index-aligned with the seven labels, so the
            // stored choice is a string such as "5".
            numberPref.setEntryValues((2..8).map { it.toString() }.toTypedArray())
            numberPref.setDefaultValue("5")
        }

        findPreference<Preference>(get(R.string.key_settings_app_grid_icon_style_enter))?.onPreferenceClickListener = SettingsPreferenceClickListener(this, 0)

        findPreference<Preference>(get(R.string.key_settings_app_grid_search_style_enter))?.onPreferenceClickListener = SettingsEntryClickListener(this, 0)

        findPreference<Preference>(get(R.string.key_settings_hide_apps_enter))?.onPreferenceClickListener = SettingsPreferenceClickListener(this, 1)

        // The T9 check state is seeded from AppSettingsManager rather than from the stored
        // preference, and it is re-read after each sync below.
        findPreference<TwoStatePreference>(get(R.string.key_settings_keyboard_t9_enable))?.isChecked =
            AppSettingsManager.instance.getSettings().keyboardT9Enable

        findPreference<Preference>(get(R.string.key_settings_edge_launch_enter))?.onPreferenceClickListener = SettingsEntryClickListener(this, 1)

        findPreference<Preference>(get(R.string.key_settings_panel_launch_enter))?.onPreferenceClickListener = SettingsPreferenceClickListener(this, 2)

        // Returning false leaves the click unhandled, so the preference's own click handling still
        // runs.
        findPreference<Preference>(get(R.string.key_settings_theme))?.setOnPreferenceClickListener { false }

        findPreference<Preference>(get(R.string.key_settings_icon_pack_enter))?.let { pref ->
            pref.setOnPreferenceClickListener {
                // premiumGate is a suspend function, so it runs in a main-thread coroutine, and
                // the click is reported as handled.
                CoroutineLauncher.launchMain { premiumGate(pref) }
                true
            }

            // Show the currently selected icon pack as the summary
            CoroutineLauncher.launchIo {
                // The name lookup goes through the database, so it runs on IO and only the summary
                // assignment goes back to main.
                val display = appNameOrDefault(IconPackPreferences.getIconPack())
                CoroutineLauncher.launchMain { pref.summary = display }
            }
        }

        findPreference<Preference>(get(R.string.key_settings_feed_back))?.onPreferenceClickListener = SettingsEntryClickListener(this, 2)

        // Sets the initial enabled state of the keyboard rows from the stored use-system flag.
        updateKeyboardPreferences()
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?,
    ) {
        // A null key or null preferences object ends handling early, so no sync, color reload or
        // relaunch flag follows.
        if (sharedPreferences == null ||
            key == null
        ) {
            return
        }

        if (key == get(R.string.key_settings_night_mode)) {
            // A missing value reads as "3", which follows the system, and any value other than
            // "1", "2" or "3" changes nothing.
            sharedPreferences.getString(get(R.string.key_settings_night_mode), "3")?.let { modeStr ->
                when (modeStr) {
                    "1" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    "2" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    "3" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }
        } else if (key == get(R.string.key_settings_keyboard_use_system)) {
            updateKeyboardPreferences()
        }

        // The callback passed here runs the exclude-from-recents action on IO and re-reads the T9
        // setting on main to keep its checkbox in step.
        AppSettingsManager.instance.syncSettings {
            CoroutineLauncher.launchIo { ExcludeFromRecentsAction(null).invokeSuspend(Unit) }
            CoroutineLauncher.launchMain {
                findPreference<TwoStatePreference>(get(R.string.key_settings_keyboard_t9_enable))?.isChecked =
                    AppSettingsManager.instance.getSettings().keyboardT9Enable
            }
        }

        // Runs for every changed key, waiting 100 ms before the keyboard colors are reloaded.
        CoroutineLauncher.launchDefault {
            delay(100)
            KeyboardTheme.loadColors()
        }

        // Changes to these keys require the host activity to be restarted
        CoroutineLauncher.launchDefault {
            // Kept once set, so any relaunch key changed here decides whether onPause
            // relaunches.
            needsRelaunch =
                needsRelaunch || listOf(
                    get(R.string.key_settings_app_grid_bg_color),
                    get(R.string.key_settings_app_grid_number),
                    get(R.string.key_settings_app_grid_bg_color),
                    get(R.string.key_settings_app_grid_search_style),
                    get(R.string.key_settings_fast_scroller_enable),
                    get(R.string.key_settings_app_grid_accent_color),
                    get(R.string.key_settings_app_grid_item_icon_style),
                    get(R.string.key_settings_app_grid_item_text_font),
                    get(R.string.key_settings_app_grid_item_text_color),
                    get(R.string.key_settings_app_grid_item_text_size),
                    get(R.string.key_settings_app_grid_item_text_shadow),
                    get(R.string.key_settings_app_grid_item_text_single_line),
                    get(R.string.key_settings_app_grid_item_text_hide),
                    get(R.string.key_settings_keyboard_t9_enable),
                    get(R.string.key_settings_icon_pack),
                ).contains(key)
        }
    }

    fun updateKeyboardPreferences() {
        // Posted to the UI thread because the rows are changed in place; if the fragment has no
        // activity, nothing is updated.
        activity?.runOnUiThread {
            // A missing flag reads as false, so both rows stay enabled by default.
            val useSystem = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(get(R.string.key_settings_keyboard_use_system), false)
            findPreference<Preference>(get(R.string.key_settings_keyboard_t9_enable))?.let {
                // When the system keyboard is used, for example with useSystem true, the T9 row
                // and the vibrate row are both disabled.
                val newEnabled = !useSystem
                it.isEnabled = newEnabled
            }
            findPreference<Preference>(get(R.string.key_settings_keyboard_vibrate_enable))?.let {
                val newEnabled = !useSystem
                it.isEnabled = newEnabled
            }
        }
    }

    companion object {
        // Resolves an app's display name from its package, falling back to the default label
        @JvmStatic
        fun appNameOrDefault(packageName: String): String {
            // Starts from the default label, so an empty package name or a package not found in
            // the database returns that label.
            var name = get(R.string.settings_default)
            if (packageName.isNotEmpty()) {
                // The database is queried on the calling thread, which is why callers in this file
                // run it inside launchIo.
                AppDataBase.getInstance().appItemDao().findByPackageName(packageName)?.name?.let { name = it }
            }
            return name
        }
    }
}
