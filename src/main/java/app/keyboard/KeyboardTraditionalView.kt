/*
 * Builds a keyboard inside a given container, with one horizontal RecyclerView per line of keys.
 * Each line has its own KeyButtonAdapter, which reports taps through onKeyClick and clearing
 * through onClear. Key sizes are derived from the screen width and dimension resources, and are
 * computed lazily the first time buildLines reads them.
 */
package app.keyboard

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.coroutine.DimensionUtils
import app.color.ColorResolver
import app.common.navigationBarHeight
import com.draritix.appsearch.nola.R

class KeyboardTraditionalView(
    private val container: LinearLayout,
    private val lines: List<List<KeyItem>>,
    private val onKeyClick: (KeyItem) -> Unit,
    private val onClear: () -> Unit,
) : KeyboardLayoutBase(container, lines) {

    private val spacing by lazy { context.resources.getDimensionPixelSize(R.dimen.keyboard_traditional_spacing) }

    /**
     * Ten keys fit across the screen after the outer spacing on each side; for example, width 1080
     * and spacing 20 give (1080 - 40) / 10 = 104 px.
     */
    private val keyWidth by lazy { (DimensionUtils.screenWidth() - spacing * 2) / 10 }

    /**
     * Half the width left over after seven keys, passed to each adapter as side padding; with the
     * numbers above this is (1040 - 728) / 2 = 156.
     */
    private val sidePadding by lazy { (DimensionUtils.screenWidth() - spacing * 2 - keyWidth * 7) / 2 }

    /**
     * Keys are 1.4 times as tall as they are wide, so a width of 104 gives 145 after truncation.
     */
    private val keyHeight by lazy { (keyWidth * 1.4f).toInt() }

    private val lineSpacing by lazy { context.resources.getDimensionPixelSize(R.dimen.keyboard_traditional_line_spacing) }

    init {
        container.gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun buildLines() {
        container.setBackgroundColor(ColorResolver.resolve(R.color.keyboard_traditional_bg))

        // Bottom padding clears the navigation bar plus a third of a key height.
        container.setPadding(
            spacing,
            (lineSpacing * 1.5f).toInt(),
            spacing,
            navigationBarHeight() + keyHeight / 3
        )

        // Each line gets a fresh RecyclerView and adapter, which are appended to the container in
        // list order.
        lines.forEach { line ->
            val rv =
                LayoutInflater.from(context).inflate(
                    R.layout.layout_keyboard_traditional_line,
                    container, false
                ) as RecyclerView
            container.addView(rv)

            val adapter = KeyButtonAdapter(onKeyClick, keyWidth, sidePadding, keyHeight, onClear)
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(
                rv.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter.submitList(line)
        }
    }
}
