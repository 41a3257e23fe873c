/*
 * Fills the panel view model: it loads the app list and sorts it by name, rebuilds the picked list
 * from stored package names, publishes it and refreshes the unpicked list.
 */
package peltarex

import app.dao.getAppListFromDb
import app.appsearch.icons.AppNameComparator
import icons.filter
import app.util.coroutine.SharedPrefsUtil

class PanelListLoader(val viewModel: PanelListViewModel) {

    suspend fun load() {
        viewModel.sourceList = getAppListFromDb().sortedWith(AppNameComparator())
        var pickedListPackageNames = SharedPrefsUtil.getStringList("KEY_PANEL_APP_LIST")
        val size = pickedListPackageNames.size
        if (size == 0) {
            pickedListPackageNames = viewModel.sourceList.toMutableList().filter().take(8).map {
                it.packageName
            }
        }

        // Keeps the stored order and drops names with no matching app; postValue lets this run off
        // the main thread.
        viewModel.pickedList = pickedListPackageNames.mapNotNull { viewModel.sourceList.firstOrNull { i -> i.packageName == it } }.toMutableList()
        viewModel.pickedListLiveData.postValue(viewModel.pickedList)
        viewModel.refreshUnpickedList()
    }
}
