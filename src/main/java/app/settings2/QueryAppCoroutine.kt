package app.settings2

import app.appsearch.icons.IconLoader
import app.util.coroutine.CoroutineLauncher
import app.dao.getAppListFromDb
import app.launch.AppSettingsManager
import app.support.isSystemApp
import com.draritix.appsearch.nola.db.AppItem

suspend fun SettingsSearchBoxViewModel.queryApp() {
    val maxItemCount = AppSettingsManager.instance.getSettings().firstPage
    val appList = getAppListFromDb().let {
        IconLoader.loadIcons(it)
    }.filter {
        it.packageName != "com.draritix.appsearch.nola" && !it.isSystemApp()
    }.take(maxItemCount - 1)

    // The list value is set on the main thread; this app's own entry is always last.
    CoroutineLauncher.launchOnMain {
        this@queryApp.appList.value =
            appList.toMutableList().apply { add(AppItem(packageName = "com.draritix.appsearch.nola")) }
    }
}
