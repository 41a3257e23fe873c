/*
 * Stores an integer under ixvoVanBottomX; the action class keeps the value and performs the edit
 * on invocation, ignoring its continuation.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

suspend fun updateIxvoVanBottomX(bottom: Int) {
    dataStore.edit {
        it[ixvoVanBottomX] = bottom
    }
}

class UpdateIxvoVanBottomXAction(private val bottom: Int, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = updateIxvoVanBottomX(bottom)
}
