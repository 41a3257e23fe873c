package icons

import app.iconpack.IconPackManager
import kotlin.coroutines.Continuation

/** At start, loads the chosen icon pack's app filter (package -> drawable) for the icon lookups. */
class InitIconPacks(continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = IconPackManager.loadAppFilter()
}
