/*
 * Persists the right enable flag; the wrapper holds the value and writes it when invoked.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

suspend fun updateIxvoVanRightEnable(enabled: Boolean) {
    dataStore.edit {
        // Only this key is changed, so other stored preferences stay as they are.
        it[ixvoVanRight] = enabled
    }
}

class UpdateIxvoVanRightEnable(private val enabled: Boolean, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = updateIxvoVanRightEnable(enabled)
}
