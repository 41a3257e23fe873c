package com.draritix.appsearch.nola.page.settings

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingsFragment
import com.draritix.appsearch.nola.R

/**
 * Hosts the settings list, with the native ad row above it. Not a ForegroundActivity, so the
 * relaunch rule restarts the screen below it.
 */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // Only on first creation. After recreation the fragment manager restores the settings
        // fragment, and replacing it again would reset it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settings_container, SettingsFragment()).commit()
        }
        SettingsAdBannerPresenter(findViewById<ViewGroup>(R.id.ad_container)!!)
    }
}
