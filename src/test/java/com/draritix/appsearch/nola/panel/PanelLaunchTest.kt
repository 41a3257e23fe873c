/*
 * Tests the floating edge strips added when the app goes to the background, and launching an app
 * by dragging from a strip onto the panel grid. toBackground() stores the feature as on with the
 * left edge off, then calls onAppBackground. The windows are looked up in FloatingWindowRegistry
 * under panel_launch_left, panel_launch_right and PANEL_WINDOW. The @After step removes every
 * registered window, so no test sees another's.
 */
package com.draritix.appsearch.nola.panel

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.floating.FloatingWindowRegistry
import app.preferences.updateSolleTixEnable
import app.preferences.updateSolleTixLeftEnable
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.manager.AppLifeCycleObserver
import com.draritix.appsearch.nola.page.solletix.PanelSlideView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PanelLaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun removeWindows() = FloatingWindowRegistry.views.keys.toList().forEach { FloatingWindowRegistry.remove(it) }

    private fun toBackground() {
        // Overlay drawing is reported as allowed before the background call.
        ShadowSettings.setCanDrawOverlays(true)
        runBlocking { updateSolleTixEnable(true); updateSolleTixLeftEnable(false) }
        AppLifeCycleObserver().onAppBackground()
        settle()
    }

    @Test
    fun backgroundAddsTheEnabledStrips() {
        installApps()
        toBackground()
        // left switched off, right on by default
        assertNull(FloatingWindowRegistry.views["panel_launch_left"])
        // isAttachedToWindow shows that the right strip was actually added to a window, not only
        // registered.
        assertTrue(FloatingWindowRegistry.views["panel_launch_right"]!!.isAttachedToWindow)
    }

    @Test
    fun touchDragLiftLaunchesTheAppUnderTheFinger() {
        val apps = installApps("Alpha", "Bravo", "Charlie")
        toBackground()
        val strip = FloatingWindowRegistry.views["panel_launch_right"]!!.findViewById<PanelSlideView>(R.id.right_slide_view)!!
        val at = IntArray(2).also { strip.getLocationOnScreen(it) }
        // A down near the strip's top-left corner and a one-pixel move; after these the panel
        // window is expected in the registry.
        touch(strip, MotionEvent.ACTION_DOWN, at[0] + 2f, at[1] + 2f)
        touch(strip, MotionEvent.ACTION_MOVE, at[0] + 1f, at[1] + 1f)
        settle()
        val grid = FloatingWindowRegistry.views["PANEL_WINDOW"]!!.findViewById<RecyclerView>(R.id.app_list_view)!!
        // Finds Bravo's grid cell by its label rather than by position.
        val bravo = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name_view)!!.text == "Bravo" }
        val center = IntArray(2).also { bravo.getLocationOnScreen(it) }
        // Events keep going to the strip, but now at Bravo's centre in screen coordinates.
        touch(strip, MotionEvent.ACTION_MOVE, center[0] + bravo.width / 2f, center[1] + bravo.height / 2f)
        settle()
        touch(strip, MotionEvent.ACTION_UP, center[0] + bravo.width / 2f, center[1] + bravo.height / 2f)
        settle()
        // Lifting over Bravo must start the launcher activity of apps[1] and remove the panel
        // window.
        assertEquals(apps[1].packageName, shadowOf(app).nextStartedActivity.component!!.packageName)
        assertNull(FloatingWindowRegistry.views["PANEL_WINDOW"])
    }

    private fun event(action: Int, x: Float, y: Float) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        view.dispatchTouchEvent(event(action, x, y))
    }
}
