package hover

import app.preferences.LayoutConstants
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * The hovered index letter changed: the app grid shows the apps filed under that letter.
 */
class HoverStateSaveJob(val state: PanelWindowState, continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        state.appListCallback.invoke(state.appList.filter {
            // Apps with no name, or whose first letter is not an index label, are filed under #.
            val letter = it.latinName?.first()?.toString()
            (if ((letter ?: "").uppercase(Locale.ROOT) in LayoutConstants.indexLabels) letter else "#") == state.text
        })
    }
}
