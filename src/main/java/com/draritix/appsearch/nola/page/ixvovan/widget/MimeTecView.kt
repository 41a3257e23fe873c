/*
 * An image view that turns its own touch stream into optional lambda callbacks. Each event goes
 * first to a gesture detector, which reports down, fling and long press. It then goes to a drag
 * tracker, which reports each move as a delta in screen coordinates along with the running total
 * since the last down. On down, the view stores a copy of its current margin layout params in
 * touchDownState, so handlers can place the view relative to where the drag began.
 */
package com.draritix.appsearch.nola.page.ixvovan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GestureDetectorCompat
import app.panel.lookup.MarginLayoutParamsHolder

class MimeTecView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    /**
     * Created on the first dispatched event and kept for the view's life, so fling and long-press
     * detection spans the whole stream.
     */
    private val gesture by lazy { GestureDetectorCompat(context, EdgeGestureListener()) }

    inner class EdgeGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onShowPress(event: MotionEvent) {
            super.onShowPress(event)
        }

        /**
         * The detector runs before the drag tracker in dispatchTouchEvent, so onDownListener still
         * sees the previous touchDownState and the previous gesture's scroll totals. Returning
         * true keeps the detector tracking, which fling and long press need.
         */
        override fun onDown(event: MotionEvent): Boolean {
            longPressed = false
            onDownListener?.invoke(this@MimeTecView)
            // The copy constructor makes a new params object, so later edits to layoutParams
            // during the drag leave the snapshot unchanged. The cast throws if the parent's params
            // are not margin params.
            touchDownState = MarginLayoutParamsHolder(ViewGroup.MarginLayoutParams(layoutParams as ViewGroup.MarginLayoutParams))
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            onFlingListener?.invoke(this@MimeTecView, velocityX, velocityY)
            return true
        }

        override fun onLongPress(event: MotionEvent) {
            longPressed = true
            onLongPressListener?.invoke(this@MimeTecView)
        }
    }

    private val dragTouchListener by lazy { EdgeDragTouchListener() }

    inner class EdgeDragTouchListener {

        /**
         * Updated after every move, so each delta is measured from the previous event, not from
         * the down.
         */
        var lastRawX = 0f
        var lastRawY = 0f

        var scrollDistanceX = 0f
        var scrollDistanceY = 0f

        /**
         * Raw screen coordinates keep the deltas steady while the view itself moves. For example,
         * a down at rawY 100, then moves to 130 and 125, give dY 30 then -5, and scrollDistanceY
         * 30 then 25.
         */
        fun handleTouch(event: MotionEvent) {
            val rawX = event.rawX
            val rawY = event.rawY
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    lastRawX = rawX
                    lastRawY = rawY
                    scrollDistanceX = 0f
                    scrollDistanceY = 0f
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    onUpListener?.invoke(this@MimeTecView)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dX = rawX - lastRawX
                    val dY = rawY - lastRawY
                    scrollDistanceX += dX
                    scrollDistanceY += dY
                    // A move with no change still adds zero to the totals, but fires no drag
                    // callback.
                    if (dX != 0f || dY != 0f) {
                        onDragListener?.invoke(this@MimeTecView, dX, dY, scrollDistanceX, scrollDistanceY)
                    }
                    lastRawX = rawX
                    lastRawY = rawY
                }
            }
        }
    }

    var onDownListener: ((view: MimeTecView) -> Unit)? = null
    var onUpListener: ((view: MimeTecView) -> Unit)? = null
    var onLongPressListener: ((view: MimeTecView) -> Unit)? = null
    var onDragListener: ((view: MimeTecView, dX: Float, dY: Float, scrollDistanceX: Float, scrollDistanceY: Float) -> Unit)? = null
    var onFlingListener: ((view: MimeTecView, velocityX: Float, velocityY: Float) -> Unit)? = null

    /**
     * Reset on every down and set by the detector's long-press callback, so an up handler can tell
     * whether the gesture was a long press.
     */
    var longPressed = false
        private set

    var touchDownState: MarginLayoutParamsHolder? = null
        private set

    val scrollDistanceX get() = dragTouchListener.scrollDistanceX
    val scrollDistanceY get() = dragTouchListener.scrollDistanceY

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gesture.onTouchEvent(ev)
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            dragTouchListener.handleTouch(ev)
            super.dispatchTouchEvent(ev)
            // Always claim the down event so the following move/up events keep arriving here.
            true
        } else {
            // Up, cancel and move events return whatever the image view returns, but the tracker
            // and detector receive them either way.
            dragTouchListener.handleTouch(ev)
            super.dispatchTouchEvent(ev)
        }
    }
}
