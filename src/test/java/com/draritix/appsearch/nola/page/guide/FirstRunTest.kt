/*
 * Drives the first-run flow under Robolectric. A wiped DataStore and wiped shared preferences make
 * MainActivity send the user to GuideActivity, whose terms sheet must be accepted before it
 * restarts MainActivity with a cleared task; after that, a second MainActivity start opens
 * nothing. A second test repeats launch counting through AppLifeCycleObserver. The app writes its
 * flags on background threads, so every check goes through settle(), which steps the main looper
 * and sleeps until a condition holds.
 */
package com.draritix.appsearch.nola.page.guide

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.datastore.preferences.core.edit
import app.preferences.appFirstLaunchTime
import app.preferences.appLaunchTime
import app.preferences.dataStore
import app.preferences.guidePageAccessed
import app.util.coroutine.SharedPrefsUtil
import com.draritix.appsearch.nola.Application
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.manager.AppLifeCycleObserver
import com.draritix.appsearch.nola.page.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    /**
     * A getter, so each use asks SharedPrefsUtil again rather than holding one instance.
     */
    private val prefs get() = SharedPrefsUtil.`getPreferences$default`(null, 1)

    @Before
    fun freshInstall() = runBlocking<Unit> {
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()   // the app's own start-up writes land first
        dataStore.edit { it.clear() }
        prefs.edit().clear().commit()
    }

    /** Runs the main looper (and waits for background work) until [done] or about 3 s pass. */
    private fun settle(done: () -> Boolean = { false }) {
        // Each of the 400 rounds moves the looper clock 50 ms and sleeps 10 ms of real time for
        // background threads; with the default done it runs every round.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun started(activity: Activity): Intent? {
        var intent: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so it is captured the
        // first time it appears; the result stays null if nothing starts within settle's rounds.
        settle { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    @Test
    fun guideThenTermsThenMainAndNoGuideOnSecondStart() {
        assertTrue(RuntimeEnvironment.getApplication() is Application)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no guidePageAccessed flag stored, MainActivity must hand off to the guide.
        val toGuide = started(main)!!
        assertEquals(GuideActivity::class.java.name, toGuide.component!!.className)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup().get()
        guide.findViewById<View>(R.id.start_button)!!.performClick()
        // Waits until the terms dialog is added, so its rootView exists.
        settle { guide.termsDialog?.isAdded == true }
        val sheet = guide.termsDialog!!.rootView!!
        val start = sheet.findViewById<View>(R.id.start_button)!!
        // The sheet's start button stays disabled until the checkbox is ticked, and is enabled as
        // soon as it is.
        assertFalse(start.isEnabled)
        sheet.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        assertTrue(start.isEnabled)
        start.performClick()
        val toMain = started(guide)!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK keeps the guide off the back stack under the new MainActivity.
        assertTrue(toMain.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        settle { runBlocking { dataStore.data.first()[guidePageAccessed] == true } }   // the flag's write runs in the background

        // Builds from the intent the guide sent; with the flag now stored, no further activity may
        // be started.
        val again = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        // Without a condition settle() runs all rounds, giving any redirect time to show up before
        // the null check.
        settle()
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun launchCountingKeepsTheFirstLaunchTime() = runBlocking<Unit> {
        val observer = AppLifeCycleObserver()
        observer.onAppForeground()
        // Waits for both keys together, the count reaching 1 and a first launch time being
        // present, since they may land separately.
        settle { runBlocking { dataStore.data.first().let { it[appLaunchTime] == 1 && it[appFirstLaunchTime] != null } } }
        val first = dataStore.data.first()[appFirstLaunchTime]!!
        assertNotEquals(0L, first)
        observer.onAppForeground()
        settle { runBlocking { dataStore.data.first()[appLaunchTime] } == 2 }
        assertEquals(2, dataStore.data.first()[appLaunchTime])
        // The second foreground call must leave the first launch time unchanged.
        assertEquals(first, dataStore.data.first()[appFirstLaunchTime])
    }
}
