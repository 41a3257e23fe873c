/*
 * Exercises SettingsIxvoVanActivity under Robolectric: the enable row, the left switch and the
 * vibrate menu item must each write their key to the preferences DataStore and update the screen.
 * Settings are reset by hand to a fixed AppSettings and an empty DataStore, and overlay drawing is
 * allowed. Every step then waits through until(), which steps the main looper in 200 ms slices
 * with real sleeps between them and fails after 10 s.
 */
package com.draritix.appsearch.nola.page.ixvovan.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import app.context.AppContextHolder
import app.launch.AppSettings
import app.launch.AppSettingsIconStyle
import app.launch.AppSettingsManager
import app.preferences.IxvoVanLeftFlow
import app.preferences.dataStore
import app.preferences.isIxvoVanEnable
import app.preferences.isIxvoVanVibrateEnable
import com.draritix.appsearch.nola.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsIxvoVanActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Fails with "timed out" instead of hanging when done never holds.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test
    fun switchesAndMenuSaveTheEdgeKeys() {
        AppContextHolder.context = app
        Thread.sleep(500); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()   // the app's own start-up settings read lands first
        // Replaces whatever settings the start-up read produced with fixed values, so the screen
        // does not depend on them.
        AppSettingsManager.settings = AppSettings(false, 0, 0, null, false, 0, false, false, false, false, false,
            AppSettingsIconStyle(), 0, null, false, false, 63487)
        // With an empty DataStore the feature starts disabled, which the status text must show as
        // closed.
        runBlocking { dataStore.edit { it.clear() } }
        // Reports overlay drawing as allowed to the activity under test.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(SettingsIxvoVanActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.status_text)!!
        until { status.text == app.getString(R.string.closed) }
        activity.findViewById<View>(R.id.enable_switch_row)!!.performClick()
        until { runBlocking { isIxvoVanEnable() } && status.text == app.getString(R.string.opened) }
        val leftSwitch = activity.findViewById<View>(R.id.left_switch)!!
        // Waits for the left switch to become enabled after the feature is turned on.
        until { leftSwitch.isEnabled }
        leftSwitch.performClick()
        until { runBlocking { IxvoVanLeftFlow(dataStore.data).first() } }
        // Turning the left edge on must show its slide view.
        assertTrue(activity.findViewById<View>(R.id.left_slide_view)!!.isShown)
        // The menu may not be built yet, so any exception from reading it becomes null and the
        // wait retries.
        val vibrate = { runCatching { activity.menu.findItem(R.id.action_vibrate) }.getOrNull() }
        until { vibrate()?.isChecked == true }   // the menu shows the stored setting (on by default)
        // Selecting the item must turn the stored vibrate setting from on to off.
        activity.onOptionsItemSelected(vibrate()!!)
        until { !runBlocking { isIxvoVanVibrateEnable() } }
    }
}
