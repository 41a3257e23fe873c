/*
 * Robolectric tests for the edge strip windows. Each test sets stored preferences, the orientation
 * qualifier, overlay permission and the foreground flag, then calls showMimeTecWindow, a receiver
 * or the process lifecycle, and counts which of the three strip views in FloatingWindowRegistry
 * are attached. reset runs before each test and also before each case of showRules, so no strip,
 * preference or setting carries over. The looper and coroutine threads do the work, so checks go
 * through until, which keeps idling until a condition holds. The last two tests follow a strip
 * touch into AppGridWindowActivity and press Back to leave it.
 */
package app.mimetec

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.datastore.preferences.core.edit
import app.context.AppContextHolder
import app.floating.FloatingWindowRegistry
import app.launch.AppSettings
import app.launch.AppSettingsIconStyle
import app.launch.AppSettingsManager
import app.preferences.dataStore
import app.preferences.ixvoVanEnable
import app.preferences.ixvoVanLeft
import app.preferences.ixvoVanLeftHeight
import app.preferences.ixvoVanLeftWidth
import app.preferences.ixvoVanLeftY
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.manager.AppLifeCycleObserver
import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView
import com.draritix.appsearch.nola.page.ixvovan.window.appgrid.activity.AppGridWindowActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import receiver.CloseSystemDialogsReceiver
import receiver.ConfigurationChangedReceiver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EdgeLaunchTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Registry keys are layout resource ids turned into strings. The left key is kept on its own
     * because the geometry and touch tests only look up the left strip.
     */
    private val left = R.layout.layout_edge_slide_window_left.toString()
    /**
     * shownEdges filters these three keys, so a count of 3 means every strip is up and 0 means
     * none is.
     */
    private val edgeKeys = listOf(left, R.layout.layout_edge_slide_window_right.toString(), R.layout.layout_edge_slide_window_bottom.toString())

    /** Runs the main looper (and its delays) until [done] holds; coroutines also run on IO threads. */
    private fun until(done: () -> Boolean) {
        // This is a real wall-clock deadline, because idleFor only advances the fake looper clock.
        // The assert fails the test once ten real seconds pass without done holding.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // The short real sleep gives IO-thread coroutines time to finish and post back to the
            // main looper before the next idle.
            Thread.sleep(20)
        }
    }

    /**
     * A key counts only when its view exists and is attached to a window. A missing entry and a
     * detached view both count as not shown.
     */
    private fun shownEdges() = edgeKeys.filter { FloatingWindowRegistry.views[it]?.isAttachedToWindow == true }

    @Before
    fun reset() {
        AppContextHolder.context = app
        Thread.sleep(500); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()   // the app's own start-up settings read lands first
        // Fixed settings replace whatever the start-up read loaded. Setting them only after the
        // wait above stops that read from overwriting them.
        AppSettingsManager.settings = AppSettings(false, 0, 0, null, false, 0, false, false, false, false, false,
            AppSettingsIconStyle(), 0, null, false, false, 63487)
        // Dropping any strips left over from an earlier test or case keeps shownEdges at 0 until
        // this test shows its own.
        edgeKeys.forEach(FloatingWindowRegistry::remove)
        // With the data store cleared the edges start disabled; only enableEdges turns them on.
        runBlocking { dataStore.edit { it.clear() } }
        ShadowSettings.setCanDrawOverlays(true)
        // The strips must stay hidden while the app is in the foreground (see showRules), so every
        // test starts from the background.
        AppLifeCycleObserver.isForeground = false
    }

    /**
     * Both flags are written in one edit. Each test that expects strips calls this before showing
     * them.
     */
    private fun enableEdges() = runBlocking { dataStore.edit { it[ixvoVanEnable] = true; it[ixvoVanLeft] = true } }

    @Test
    fun backgroundAddsTheEnabledEdgeWindows() {
        enableEdges()
        // As at process start on a device: the manifest's lifecycle-process provider starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer::class.java)
        // Setting up, pausing and stopping an activity moves the process to the background. That
        // alone must add all three strips, with no direct showMimeTecWindow call.
        Robolectric.buildActivity(android.app.Activity::class.java).setup().pause().stop()
        until { shownEdges().size == 3 }
    }

    @Test
    fun showRules() {
        // enabled, portrait, overlay permission, foreground -> strips shown
        val cases = listOf(
            listOf(false, true, true, false) to false,
            listOf(true, false, true, false) to false,
            listOf(true, true, false, false) to false,
            listOf(true, true, true, true) to false,
            listOf(true, true, true, false) to true
        )
        // Each of the first four rows breaks exactly one condition of the last, passing row. For
        // example, row four is fully favourable except foreground = true, so no strip may appear.
        for ((case, shown) in cases) {
            // Called by hand because @Before runs once per test, not once per case.
            reset()
            if (case[0]) enableEdges()
            RuntimeEnvironment.setQualifiers(if (case[1]) "port" else "land")
            ShadowSettings.setCanDrawOverlays(case[2])
            AppLifeCycleObserver.isForeground = case[3]
            showMimeTecWindow(false)
            if (shown) until { shownEdges().size == 3 } else {
                // A negative case has no condition to wait for, so the looper runs a fixed 20
                // rounds of 200 ms (4 s of looper time) before checking that nothing attached.
                repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20) }
                assertEquals("$case", 0, shownEdges().size)
            }
        }
    }

    @Test
    fun receiversActOnTheEdgeWindows() {
        enableEdges()
        showMimeTecWindow(false)
        until { shownEdges().size == 3 }
        RuntimeEnvironment.setQualifiers("land")
        // The receiver is called directly with its intent. After the switch to landscape it has to
        // remove every strip.
        ConfigurationChangedReceiver().onReceive(app, Intent(Intent.ACTION_CONFIGURATION_CHANGED))
        until { shownEdges().isEmpty() }
        RuntimeEnvironment.setQualifiers("port")
        AppLifeCycleObserver.isForeground = true   // Home pressed in the app: the strips come back at once
        // Portrait is restored first, so this broadcast has to bring all three strips back.
        CloseSystemDialogsReceiver().onReceive(app, Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        until { shownEdges().size == 3 }
    }

    @Test
    fun edgeWindowTakesTheSavedGeometry() {
        enableEdges()
        // Saved geometry for the left strip: y = 300, width = 40, height = 500.
        runBlocking { dataStore.edit { it[ixvoVanLeftY] = 300; it[ixvoVanLeftWidth] = 40; it[ixvoVanLeftHeight] = 500 } }
        showMimeTecWindow(false)
        val strip = { FloatingWindowRegistry.views[left]?.findViewById<MimeTecView>(R.id.left_slide_view) }
        // The saved values arrive asynchronously, so the test waits on the height first. Width and
        // height sit on the inner MimeTecView's layout params, while y sits on the window's
        // WindowManager.LayoutParams.
        until { strip()?.layoutParams?.height == 500 }
        assertEquals(40, strip()!!.layoutParams.width)
        assertEquals(300, (FloatingWindowRegistry.views[left]!!.layoutParams as WindowManager.LayoutParams).y)
    }

    @Test
    fun swipeOnAStripOpensTheSheet() {
        enableEdges()
        showMimeTecWindow(false)
        until { shownEdges().size == 3 }
        val strip = FloatingWindowRegistry.views[left]!!.findViewById<MimeTecView>(R.id.left_slide_view)!!
        val now = SystemClock.uptimeMillis()
        // A down at x = 5 on the left strip has to start AppGridWindowActivity. The test then
        // builds that activity from the started intent, so the strip's later moves drive a live
        // sheet.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 50f, 0))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AppGridWindowActivity::class.java.name, intent.component!!.className)
        val sheet = Robolectric.buildActivity(AppGridWindowActivity::class.java, intent).setup().get()
        val root = sheet.findViewById<View>(R.id.root_view)!!
        // dragging inward pulls the sheet up; the release snaps it open
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 300f, 50f, 0))
        // The sheet rests below the screen, so a translationY under the screen height shows that
        // the inward drag to x = 300 lifted it.
        assertTrue(root.translationY < app.resources.displayMetrics.heightPixels)
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 900, MotionEvent.ACTION_UP, 300f, 50f, 0))
        // The release comes 900 ms after the down. The sheet then has to animate to translationY
        // 0, its fully open position.
        until { root.translationY == 0f }
    }

    @Test
    fun backSlidesTheSheetAwayAndFinishesIt() {
        enableEdges()
        val sheet = Robolectric.buildActivity(AppGridWindowActivity::class.java).setup().get()
        // Opening the sheet must log a message starting with "edge_launch" under the "Analytics"
        // tag, which ShadowLog captures.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("edge_launch") })
        val keyboard = sheet.findViewById<View>(R.id.search_keyboard)!!
        if (keyboard.isShown) sheet.onBackPressed()   // the first Back only hides the search keyboard
        until { !keyboard.isShown }
        sheet.onBackPressed()
        // Finishing the sheet has to show all three strips again.
        until { sheet.isFinishing && shownEdges().size == 3 }
    }
}
