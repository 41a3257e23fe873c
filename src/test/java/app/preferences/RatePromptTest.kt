/*
 * Checks when showRateView records that it showed the rate prompt. It needs more than three
 * launches and ixvoVanEnable on, with solleTixEnable off. It shows again only when enough days
 * have passed since the stored last-show time. Each call of the local prompt helper writes the
 * data store values, calls showRateView and then reads back the stored time.
 */
package app.preferences

import android.app.Activity
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.context.AppContextHolder
import app.util.coroutine.SharedPrefsUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RatePromptTest {
    @Test
    fun needsMoreThanThreeLaunchesASwitchOnAndFiveDays() = runBlocking<Unit> {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val prefs = SharedPrefsUtil.`getPreferences$default`(null, 1)
        // Clears any last-show time left from an earlier run, so the first cases start from "never
        // shown".
        prefs.edit().clear().commit()
        suspend fun prompt(launches: Int, edge: Boolean): Long {
            dataStore.edit { it[appLaunchTime] = launches; it[ixvoVanEnable] = edge; it[solleTixEnable] = false }
            showRateView(activity)
            // Runs the work showRateView posted to the main thread before the stored time is read.
            shadowOf(Looper.getMainLooper()).idle()
            // Zero means the prompt has not been recorded as shown.
            return prefs.getLong("key_rate_last_show_time", 0)
        }
        assertEquals(0L, prompt(3, true))
        assertEquals(0L, prompt(4, false))
        val shown = prompt(4, true)
        assertNotEquals(0L, shown)
        val day = 24 * 60 * 60 * 1000L
        prefs.edit().putLong("key_rate_last_show_time", shown - 4 * day).commit()
        // Four days after the last show, the stored time stays unchanged, so the prompt was held
        // back.
        assertEquals(shown - 4 * day, prompt(4, true))
        prefs.edit().putLong("key_rate_last_show_time", shown - 6 * day).commit()
        // Six days after, the time is rewritten to now, which is at or after the first show.
        assertTrue(prompt(4, true) >= shown)
    }
}
