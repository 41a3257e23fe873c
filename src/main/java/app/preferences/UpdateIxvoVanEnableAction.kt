/*
 * Writes the ixvoVanEnable flag and optionally calls back; the action class binds both arguments
 * for a later call.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

suspend fun updateIxvoVanEnable(enable: Boolean, callback: (() -> Unit)?) {
    dataStore.edit {
        it[ixvoVanEnable] = enable
        // The callback runs inside the edit block, before the change is persisted, and is skipped
        // when null.
        callback?.invoke()
    }
}

class UpdateIxvoVanEnableAction(private val enable: Boolean, private val callback: (() -> Unit)?, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = updateIxvoVanEnable(enable, callback)
}
