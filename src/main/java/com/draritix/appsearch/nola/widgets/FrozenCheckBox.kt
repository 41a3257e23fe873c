package com.draritix.appsearch.nola.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox

/** A check box that takes no touches of its own: its row flips it. */
class FrozenCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {
    /**
     * Returning false lets the touch fall through to the row, which toggles the box.
     */
    override fun onTouchEvent(event: MotionEvent?) = false
}
