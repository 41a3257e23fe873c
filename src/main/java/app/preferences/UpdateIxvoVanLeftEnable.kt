/*
 * Persists the left enable flag, either directly or later through a wrapper whose invoke makes the
 * same write.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

suspend fun updateIxvoVanLeftEnable(enabled: Boolean) {
    dataStore.edit {
        // edit returns only after the new value is persisted.
        it[ixvoVanLeft] = enabled
    }
}

class UpdateIxvoVanLeftEnable(private val enabled: Boolean, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = updateIxvoVanLeftEnable(enabled)
}
