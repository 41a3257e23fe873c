/*
 * Checks the panel's hover-then-click dispatch with two PanelTouchHoverView items side by side in
 * a FrameLayout. A move event over the second item goes through updateHoverState, which hands back
 * the hovered view in a Ref. An up event at (0, 0) sent to dispatchClick must then click that
 * hovered item. Moving outside every item must clear the hover.
 */
package com.draritix.appsearch.nola.panel

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.panel.dispatch.PanelWindowDispatcherUtilsKt
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelTouchHoverView
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PanelHoverTest {
    @Test
    fun onlyTheItemUnderTheFingerIsHoveredAndClicked() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        val clicked = ArrayList<View>()
        // Each item is 100 x 100 with a left margin of i * 100, so inside root item 0 covers x
        // 0–99 and item 1 covers x 100–199.
        val items = List(2) { i ->
            PanelTouchHoverView(activity, null).apply {
                addView(View(activity))
                setOnClickListener { clicked.add(it) }
                root.addView(this, FrameLayout.LayoutParams(100, 100).apply { leftMargin = i * 100 })
            }
        }
        activity.setContentView(root)
        settle()
        // Screen position of the second item; hover points are offset from it so they hold
        // wherever the window sits.
        val second = IntArray(2).also { items[1].getLocationOnScreen(it) }
        fun hover(x: Float, y: Float): Any? {
            // The hovered view comes back through this holder.
            val ref = Ref.ObjectRef<Any?>()
            PanelWindowDispatcherUtilsKt.updateHoverState(root, event(MotionEvent.ACTION_MOVE, x, y), ref)
            settle()
            return ref.element
        }
        // (second + 50, second + 50) is the centre of item 1, so only that item may become
        // hovered.
        assertSame(items[1], hover(second[0] + 50f, second[1] + 50f))
        assertFalse(items[0].hovered)
        PanelWindowDispatcherUtilsKt.dispatchClick(root, event(MotionEvent.ACTION_UP, 0f, 0f))
        assertEquals(listOf(items[1]), clicked)
        // moving off every item clears the earlier hover, so lifting there picks nothing
        assertNull(hover(second[0] + 500f, second[1] + 500f))
        assertFalse(items[1].hovered)
    }

    /**
     * A single-pointer event with meta state 0 and the same down and event times.
     */
    private fun event(action: Int, x: Float, y: Float) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)

}
