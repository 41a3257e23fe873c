package app.popup

import app.preferences.AddHideApp
import app.preferences.edit
import kotlinx.coroutines.delay

suspend fun hideApp(packageName: String, menu: AppItemMenuHost) {
    edit(AddHideApp(packageName))
    // Short pause after the hide edit before the app list is refreshed.
    delay(100)

    val searchViewModel = menu.viewModelLazy.value
    searchViewModel.refreshApps()
}
