package app.keyboard

import android.content.Context
import android.widget.LinearLayout

/** Base of the keyboard views: builds its rows of keys into the container. */
abstract class KeyboardLayoutBase(container: LinearLayout, lines: List<List<KeyItem>>) {
    val context: Context = container.context

    abstract fun buildLines()
}
