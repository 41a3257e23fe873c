package com.draritix.appsearch.nola.page.solletix.panel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A panel item picked by sliding the finger onto it: it is hovered while the finger's screen point
 * lies inside it, and its click listener runs when the finger lifts there.
 */
class PanelTouchHoverView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField var hovered = false
    @JvmField var clickListener: OnClickListener? = null
    @JvmField var hoverListener: TouchHoverListener? = null

    fun interface TouchHoverListener {
        fun onHoverChanged(hovered: Boolean)
    }

    /**
     * Stored instead of set on the view, so normal tap handling never fires it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    fun setOnHoverChangeListener(listener: TouchHoverListener?) {
        hoverListener = listener
    }

    /**
     * Hit test in screen coordinates, so it works for events delivered to another view. Example: x
     * 100 and width 50 match rawX 100 to 149.
     */
    fun handleHover(event: MotionEvent): Boolean {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return event.rawX >= location[0] && event.rawX < location[0] + width &&
            event.rawY >= location[1] && event.rawY < location[1] + height
    }
}
