/*
 * Publishes a short app list to appItems on the main thread: database apps with icons, minus
 * system apps and the fixed package, capped, with one item for that package appended last.
 */
package app.settings2

import app.appsearch.icons.AppIconLoader
import app.util.coroutine.CoroutineLauncher
import app.dao.getAppListFromDb
import app.launch.AppSettingsManager
import app.support.isSystemApp
import com.draritix.appsearch.nola.db.AppItem

suspend fun AppListViewModel.queryApp() {
    // The preview shows the first two rows of the grid.
    val maxItemCount = AppSettingsManager.instance.getSettings().appGridColumnSpan * 2
    // With a column span of 4, maxItemCount is 8, so seven apps are kept and the appended item
    // makes eight.
    val appList = getAppListFromDb().let {
        AppIconLoader.loadIcons(it)
    }.filter {
        it.packageName != "com.draritix.appsearch.nola" && !it.isSystemApp
    }.take(maxItemCount - 1)

    CoroutineLauncher.launchOnMain {
        this@queryApp.appItems.value =
            appList.toMutableList().apply { add(AppItem(packageName = "com.draritix.appsearch.nola")) }
    }
}
