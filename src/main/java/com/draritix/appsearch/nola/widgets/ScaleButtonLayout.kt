package com.draritix.appsearch.nola.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * An item root that shrinks a little while pressed, unless scaling is turned off.
 */
class ScaleButtonLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var scaleEnable = true

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        if (scaleEnable) {
            scaleX = if (pressed) 0.9f else 1f
            // Copies the X scale just set: 0.9 while pressed, 1 when released. With scaling off
            // the scale is left as it is.
            scaleY = scaleX
        }
    }
}
