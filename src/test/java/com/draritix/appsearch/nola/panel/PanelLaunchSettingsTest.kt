/*
 * Checks the SettingsSolleTixActivity screen. With the feature saved as off, the status reads
 * Closed and the left checkbox is disabled. Tapping the switch turns the feature on and enables
 * the checkbox, and ticking the checkbox shows the left slide view and stores both flags. The
 * apply button then swaps the settings area for the try intro.
 */
package com.draritix.appsearch.nola.panel

import android.view.View
import app.preferences.SolleTixLeftFlow
import app.preferences.dataStore
import app.preferences.isSolleTixEnable
import app.ui.binding.SettingsBindingAlt
import com.draritix.appsearch.nola.page.solletix.settings.SettingsSolleTixActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PanelLaunchSettingsTest {
    @Test
    fun switchesSaveAndShowTheStrips() {
        // Sets the app context and loads settings before the activity starts.
        installApps()
        // Saved as disabled before the activity reads it, so the screen starts from Closed.
        runBlocking { app.preferences.updateSolleTixEnable(false) }
        val activity = Robolectric.buildActivity(SettingsSolleTixActivity::class.java).setup().get()
        settle()
        val binding = SettingsBindingAlt(activity.findViewById(android.R.id.content)!!)
        assertEquals("Closed", binding.statusText.text.toString())
        assertEquals(false, binding.leftCheckBox.isEnabled)

        binding.switchView.performClick()
        settle()
        assertEquals("Opened", binding.statusText.text.toString())
        assertTrue(binding.leftCheckBox.isEnabled)
        binding.leftCheckBox.performClick()
        settle()
        assertEquals(View.VISIBLE, binding.leftSlideView.visibility)
        // Both the enable flag and the left-edge flag must be stored as true.
        assertTrue(runBlocking { isSolleTixEnable() && SolleTixLeftFlow(dataStore.data).first() })

        binding.applyButton.performClick()
        assertEquals(View.VISIBLE, binding.tryIntro.visibility)
        assertEquals(View.GONE, binding.settingsWrapper.visibility)
    }
}
