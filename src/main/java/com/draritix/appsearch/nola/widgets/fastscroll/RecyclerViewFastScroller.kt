/*
 * Couples a drag handle and a bubble to a RecyclerView in both directions. Scrolling the list
 * moves the handle to the list's scroll fraction. A touch on this view scrolls the list to the
 * item at the touched fraction and shows the bubble while the finger is down.
 */
package com.draritix.appsearch.nola.widgets.fastscroll

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A drag handle beside the list: it follows the list's scroll position, and dragging it scrolls the
 * list to the same fraction. The bubble shows while dragging.
 */
class RecyclerViewFastScroller(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var bubble: TextView
    lateinit var handle: View
    private var recyclerView: RecyclerView? = null

    fun setRecyclerView(rv: RecyclerView) {
        recyclerView = rv
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrollable distance is the total content height minus the visible part; zero or
                // less means nothing scrolls, so the handle is left alone.
                val range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
                // A selected handle is being dragged, so list scrolls caused by the drag don't
                // move it back.
                if (range > 0 && !handle.isSelected) moveTo(recyclerView.computeVerticalScrollOffset().toFloat() / range)
            }
        })
    }

    private fun moveTo(fraction: Float) {
        // Example: height 1000, handle 100, fraction 0.5 gives y 450; the bubble then sits its own
        // height above that, but never above 0.
        val y = (height - handle.height) * fraction.coerceIn(0f, 1f)
        handle.y = y
        bubble.y = (y - bubble.height).coerceAtLeast(0f)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Until setRecyclerView has run, touches are refused and fall through.
        val rv = recyclerView ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                handle.isSelected = true
                bubble.visibility = View.VISIBLE
                val fraction = (event.y / height).coerceIn(0f, 1f)
                moveTo(fraction)
                val count = rv.adapter?.itemCount ?: 0
                // Example: 11 items at fraction 0.5 scroll to position 5; fraction 1 reaches the
                // last, 10; an empty adapter scrolls nowhere.
                if (count > 0) rv.scrollToPosition(((count - 1) * fraction).toInt())
            }
            else -> {
                handle.isSelected = false
                bubble.visibility = View.INVISIBLE
            }
        }
        // True for every action, the down included, so the move and up events that follow keep
        // coming to this view.
        return true
    }
}
