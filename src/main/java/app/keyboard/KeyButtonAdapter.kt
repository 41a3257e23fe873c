/*
 * Shows one keyboard row as MaterialButtons built in code. keyType picks the action or text
 * holder, binding sets the label, and a click goes to onClear for keyType 3 and to onKeyClick for
 * every other key.
 */
package app.keyboard

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.main.widgets.keyboard.`TraditionalKeyboardAdapter$ActionViewHolder` as ActionHolder
import com.draritix.appsearch.nola.page.main.widgets.keyboard.`TraditionalKeyboardAdapter$TextViewHolder` as TextHolder
import com.google.android.material.button.MaterialButton

/**
 * One row of the traditional keyboard. Letter keys are keyWidth wide; the action keys (clear,
 * delete) take the side padding, so a seven-letter row stays centred. All keys are keyHeight tall.
 */
class KeyButtonAdapter(
    private val onKeyClick: (KeyItem) -> Unit,
    @JvmField val textStyle: Int,
    @JvmField val actionStyle: Int,
    @JvmField val buttonStyle: Int,
    private val onClear: () -> Unit,
) : ListAdapter<KeyItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<KeyItem>() {
    /**
     * Both checks use KeyItem equality, so a changed key counts as a different item rather than an
     * updated one.
     */
    override fun areItemsTheSame(a: KeyItem, b: KeyItem) = a == b
    override fun areContentsTheSame(a: KeyItem, b: KeyItem) = a == b
}) {

    // Removes the default insets, minimum width and padding of MaterialButton, so the button fills
    // exactly width by height.
    fun applyStyle(button: MaterialButton, width: Int, height: Int) {
        button.layoutParams = RecyclerView.LayoutParams(width, height)
        button.insetTop = 0
        button.insetBottom = 0
        button.minWidth = 0
        button.minimumWidth = 0
        button.setPadding(0, 0, 0, 0)
    }

    // keyType 2, 3 and higher use view type 1; lower types use 0.
    override fun getItemViewType(position: Int) = if (getItem(position).keyType >= 2) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) ActionHolder(this, MaterialButton(parent.context)) else TextHolder(this, MaterialButton(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val key = getItem(position)
        val button = holder.itemView as MaterialButton
        // Types 2 and 3 show fixed delete and clear strings, and every other type shows label().
        button.text = when (key.keyType) {
            2 -> button.context.getString(R.string.keyboard_delete)
            3 -> button.context.getString(R.string.keyboard_clear)
            else -> key.label()
        }
        button.setOnClickListener { if (key.keyType == 3) onClear() else onKeyClick(key) }
    }
}
