package com.draritix.appsearch.nola.page.solletix.settings

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.base.ForegroundActivity
import app.deferred.ClickDispatcher
import app.ui.binding.SettingsBindingAlt
import com.draritix.appsearch.nola.R
import panelsettings.SettingSolleTixSlidePresenter
import panelsettings.SettingsSolleTixPresenter

/**
 * Panel launch settings: the enable switch, the left and right strips with their previews, the
 * "try" intro.
 */
class SettingsSolleTixActivity : ForegroundActivity() {

    @JvmField var slidePresenter: SettingSolleTixSlidePresenter? = null

    /** The enable switch's value; the slide presenter follows it. */
    @JvmField val enabled = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_solle_tix)
        val binding = SettingsBindingAlt(findViewById(android.R.id.content)!!)
        // Both presenters share one binding. The switch presenter sets enabled, and the observer
        // below reacts to it.
        SettingsSolleTixPresenter(this, binding)
        slidePresenter = SettingSolleTixSlidePresenter(this, binding)
        // ClickDispatcher receives every value the switch writes into enabled.
        enabled.observe(this, ClickDispatcher(this))
    }

    companion object {
        @JvmField var initialValue = 0
    }
}
