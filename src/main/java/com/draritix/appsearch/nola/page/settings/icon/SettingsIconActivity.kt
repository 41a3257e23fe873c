/*
 * Runs the icon style settings. A header grid previews the apps that AppListViewModel loads, and a
 * preference fragment below it shows the icon style part of settings_preferences. Any shared
 * preference change makes the settings manager resync, and the preview adapter then redraws on the
 * main thread. The change listener is registered in onCreate and removed in onDestroy.
 */
package com.draritix.appsearch.nola.page.settings.icon

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.launch.AppSettingsManager
import app.settings2.AppListViewModel
import app.settings2.queryApp
import app.util.coroutine.CoroutineLauncher
import com.draritix.appsearch.nola.R
import header.HeaderPresenter

/** Icon style: a preview of the first apps above the icon/text style preferences; the preview follows each change. */
class SettingsIconActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener {
    lateinit var headerPresenter: HeaderPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_icon)
        headerPresenter = HeaderPresenter(findViewById<RecyclerView>(R.id.recycler_view)!!)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            // ARG_PREFERENCE_ROOT takes a preference key, so the fragment uses that nested screen
            // of the XML as its root.
            val root = bundleOf(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT to getString(R.string.key_settings_app_grid_icon_style_enter))
            supportFragmentManager.beginTransaction().replace(R.id.settings_container, IconStyleList().apply { arguments = root }).commit()
        }
        val model = ViewModelProvider(this).get(AppListViewModel::class.java)
        model.appItems.observe(this) { headerPresenter.adapter.submitList(it) }
        // The app query runs off the main thread, and its results reach the preview through the
        // appItems observer.
        CoroutineLauncher.launchIo { model.queryApp() }
        // Shared preferences hold listeners weakly; the activity is the listener itself, so it
        // stays registered while it lives.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so that no change reaches the destroyed
        // activity's adapter.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Every key triggers a full resync and a full redraw. The refresh waits for the sync
        // callback and then moves to the main thread, where adapters must be touched.
        AppSettingsManager.instance.syncSettings { CoroutineLauncher.launchMain { headerPresenter.adapter.notifyDataSetChanged() } }
    }

    /** The icon/text style screen nested in settings_preferences. */
    class IconStyleList : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) =
            setPreferencesFromResource(R.xml.settings_preferences, rootKey)
    }
}
