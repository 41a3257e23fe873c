package app.tornedor

import app.preferences.getHideAppList
import app.ui.binding.CheckItemBinding
import com.draritix.appsearch.nola.db.AppItem

/** Checks the row's box when the item's package is in the hide list. */
class IconLoadContinuation(private val item: AppItem, private val binding: CheckItemBinding) : suspend () -> Unit {
    override suspend fun invoke() {
        // Set on every run, so a row for an item not in the list is unchecked as well.
        binding.checkBox.isChecked = getHideAppList().contains(item.packageName)
    }
}
