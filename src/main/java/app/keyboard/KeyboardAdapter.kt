/*
 * Shows a flat list of keys as buttons in a RecyclerView grid and passes each tapped key to
 * onKeyClick.
 */
package app.keyboard

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.main.widgets.keyboard.`T9Keyboard$Adapter$ViewHolder` as KeyHolder

/** The T9 keys in a grid; a click hands the key to onKeyClick. */
class KeyboardAdapter(private val keys: List<KeyItem>, private val onKeyClick: (KeyItem) -> Unit) :
    RecyclerView.Adapter<KeyHolder>() {

    override fun getItemCount() = keys.size

    /**
     * Each cell is a plain Button made in code, with no layout inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = KeyHolder(this, Button(parent.context))

    /**
     * Delete (type 2) and clear (type 3) keys show a string; others show the label with their
     * letters below, e.g. "2\nABC". The listener is reset on each bind, so a reused button reports
     * its current key.
     */
    override fun onBindViewHolder(holder: KeyHolder, position: Int) {
        val key = keys[position]
        (holder.view as Button).text = when (key.keyType) {
            2 -> holder.view.context.getString(R.string.keyboard_delete)
            3 -> holder.view.context.getString(R.string.keyboard_clear)
            else -> key.label() + (key.text?.let { "\n$it" } ?: "")
        }
        holder.view.setOnClickListener { onKeyClick(key) }
    }
}
