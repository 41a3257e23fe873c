package app.appsearch.icons

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.theme.KeyboardTheme

/** Colours an inflated search bar with the keyboard theme: its background and its text. */
object IconStyler {
    @JvmStatic
    fun apply(group: ViewGroup) {
        group.setBackgroundColor(KeyboardTheme.getBackgroundColor())
        // Only direct TextView children are coloured; nested text keeps its colour.
        group.children.filterIsInstance<TextView>().forEach { it.setTextColor(KeyboardTheme.getTextColor()) }
    }
}
