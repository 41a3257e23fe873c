/*
 * Builds the T9 keys as one RecyclerView grid inside the container, flattening the rows in order.
 */
package app.keyboard

import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The T9 keyboard: its rows of three keys as one grid. */
class KeyboardT9View(
    private val container: LinearLayout,
    private val lines: List<List<KeyItem>>,
    private val onKeyClick: (KeyItem) -> Unit,
) : KeyboardLayoutBase(container, lines) {

    override fun buildLines() {
        val grid = RecyclerView(context)
        // The column count is the first row's size, e.g. 3, so the flattened keys wrap back into
        // their rows; an empty lines list throws here.
        grid.layoutManager = GridLayoutManager(context, lines.first().size)
        grid.adapter = KeyboardAdapter(lines.flatten(), onKeyClick)
        container.addView(grid)
    }
}
