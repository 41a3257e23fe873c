package app.search.main

import app.appsearch.icons.AppIconViewUtilsKt
import app.preferences.launchApp
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.db.AppItem
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil

/** Keyboard update: hide the built-in keyboard, show it, or close whichever keyboard is in use. */
data class KeyboardUiState(val hide: Boolean? = null, val show: Boolean? = null, val close: Boolean? = null)

/** Search box update: the keys were cleared, or a key was pressed. */
data class SearchBoxUiState(val keysCleared: Boolean? = null, val keyPressed: Boolean? = null)

/** Result list update; a null field leaves that part alone. */
data class ListState(
    val items: List<ListItem>? = null,
    val scrollToTop: Boolean? = null,
    val scrollToBottom: Boolean? = null,
    val loading: Boolean? = null,
)

/** A row of the result grid. */
sealed class ListItem(private val type: Int) : MultiItemEntity {
    /**
     * The adapter picks the layout by this value. 0 and 1 must match the types registered in
     * SearchResultAdapter.
     */
    override val itemType get() = type
}

/** A row that spans the whole width of the grid. */
interface HeaderItem

/**
 * Type 0 is the app cell layout.
 */
class AppListItem(@JvmField val appItem: AppItem) : ListItem(0)

/** The line between the frequent apps and all apps. */
class SeparatorListItem : ListItem(1), HeaderItem

object ItemDiff {
    @JvmField
    val callback = object : DiffUtil.ItemCallback<ListItem>() {
        // Apps match by package name, so a changed app keeps its row. Any two separators count as
        // the same item.
        override fun areItemsTheSame(a: ListItem, b: ListItem) =
            if (a is AppListItem && b is AppListItem) a.appItem.packageName == b.appItem.packageName else a.javaClass == b.javaClass

        override fun areContentsTheSame(a: ListItem, b: ListItem) =
            // Edits change the shown item in place, so only the same instance is known to be unchanged.
            if (a is AppListItem && b is AppListItem) a.appItem === b.appItem else true
    }
}

/** The result grid: app cells and the separator row. */
class SearchResultAdapter : BaseMultiItemQuickAdapter<ListItem, BaseViewHolder>() {
    init {
        // These view types must match the values passed to the ListItem constructors.
        addItemType(0, R.layout.item_app)
        addItemType(1, R.layout.item_separator)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = super.onCreateDefViewHolder(parent, viewType).itemView
        // Any view type other than 0 gets an AuthorViewHolder.
        return if (viewType == 0) ItemViewHolder(view) else AuthorViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: ListItem) {
        // Separator rows bind nothing.
        if (holder is ItemViewHolder && item is AppListItem) {
            AppIconViewUtilsKt.bindAppItem(holder.itemState, item.appItem)
            // Listeners are set again on each bind because holders are reused for other items.
            holder.itemView.setOnClickListener { it.launchApp(item.appItem) }
            holder.itemView.setOnLongClickListener(AuthorLongClickListener(holder, item))
        }
    }
}
