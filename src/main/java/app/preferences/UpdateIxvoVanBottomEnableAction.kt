/*
 * Stores the ixvoVanBottom flag; the action class binds one value and runs this edit when invoked,
 * ignoring its continuation.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

suspend fun updateIxvoVanBottomEnable(enable: Boolean) {
    dataStore.edit {
        it[ixvoVanBottom] = enable
    }
}

class UpdateIxvoVanBottomEnableAction(private val enable: Boolean, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = updateIxvoVanBottomEnable(enable)
}
