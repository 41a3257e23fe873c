/*
 * An image view that tracks its own touch stream and forwards the raw MotionEvent for down, move
 * and up to optional lambdas. Each event goes first to a gesture detector, whose down callback
 * fires the down listener and stores a copy of the current margin layout params in touchDownState.
 * It then goes to a drag tracker, which sums screen-coordinate deltas since the down into
 * scrollDistanceX and scrollDistanceY. Fling and long press are detected but fire no callback.
 */
package com.draritix.appsearch.nola.page.solletix

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GestureDetectorCompat
import app.panel.lookup.MarginLayoutParamsHolder

class PanelSlideView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    private val gesture by lazy { GestureDetectorCompat(context, PanelGestureListener()) }

    inner class PanelGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onShowPress(event: MotionEvent) {
            super.onShowPress(event)
        }

        /**
         * This runs before the drag tracker resets, so the down listener still sees the previous
         * touchDownState and the previous totals. The copy below throws if the parent's params are
         * not margin params.
         */
        override fun onDown(event: MotionEvent): Boolean {
            onDownListener?.invoke(this@PanelSlideView, event)
            touchDownState = MarginLayoutParamsHolder(ViewGroup.MarginLayoutParams(layoutParams as ViewGroup.MarginLayoutParams))
            return true
        }

        /**
         * Returning true here has no effect on dispatch, because dispatchTouchEvent ignores the
         * detector's result.
         */
        override fun onFling(startEvent: MotionEvent?, endEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true
        }

        override fun onLongPress(event: MotionEvent) {
        }
    }

    private val dragTouchListener by lazy { PanelDragTouchListener() }

    inner class PanelDragTouchListener {

        var lastRawX = 0f
        var lastRawY = 0f

        var scrollDistanceX = 0f
        var scrollDistanceY = 0f

        /**
         * Raw coordinates do not shift as the view moves. For example, a down at rawX 50, then
         * moves to 80 and 70, leave scrollDistanceX at 30 and then 20.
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
                    onUpListener?.invoke(this@PanelSlideView, event)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dX = rawX - lastRawX
                    val dY = rawY - lastRawY
                    scrollDistanceX += dX
                    scrollDistanceY += dY
                    // A move with no change fires no callback. Listeners that want the delta read
                    // the totals, because the event itself carries only the new position.
                    if (dX != 0f || dY != 0f) {
                        onMoveListener?.invoke(this@PanelSlideView, event)
                    }
                    lastRawX = rawX
                    lastRawY = rawY
                }
            }
        }
    }

    var onDownListener: ((view: PanelSlideView, event: MotionEvent) -> Unit)? = null
    var onUpListener: ((view: PanelSlideView, event: MotionEvent) -> Unit)? = null
    var onMoveListener: ((view: PanelSlideView, event: MotionEvent) -> Unit)? = null

    var touchDownState: MarginLayoutParamsHolder? = null
        private set

    /**
     * These stay at their last values after an up, until the next down resets them.
     */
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
            // Events other than the initial down return the image view's own result, but the
            // tracker and detector still receive every event.
            dragTouchListener.handleTouch(ev)
            super.dispatchTouchEvent(ev)
        }
    }
}
