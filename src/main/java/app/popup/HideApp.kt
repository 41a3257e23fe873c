package app.popup

import app.preferences.AddHideApp
import app.preferences.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/** The "hide" action of the app menu, launched from ClickDispatcher (Java) as a coroutine. */
class HideAppSuspendLambda(private val packageName: String, private val menu: AppItemMenuHost, continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        edit(AddHideApp(packageName))
        // Short pause after the hide edit before the app list is refreshed.
        delay(100)

        val searchViewModel = menu.viewModelLazy.value
        searchViewModel.refresh()
    }
}
