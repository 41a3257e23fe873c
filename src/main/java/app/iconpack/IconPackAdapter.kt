/*
 * Backs a single-choice list of icon packs built on the platform's single-choice row layout. Each
 * row's check mark shows whether its package equals current, and a click passes that package to
 * onPick.
 */
package app.iconpack

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.db.AppItem

/** One checkable row per icon pack; the "" package is the no-pack entry. A tap hands the package on. */
class IconPackAdapter(
    private val items: List<AppItem>,
    private val current: String,
    private val onPick: (String) -> Unit,
) : BaseAdapter() {
    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is, but its text, check state and click listener are all
        // rebound, so nothing stale carries over.
        val view = (convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.select_dialog_singlechoice, parent, false)) as CheckedTextView
        val pkg = items[position].packageName
        view.text = if (pkg.isEmpty()) parent.context.getString(R.string.settings_default) else items[position].name
        view.isChecked = pkg == current
        view.setOnClickListener { onPick(pkg) }
        return view
    }
}
