/*
 * Saves the left Y value, either directly or through a wrapper whose invoke makes the same edit.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

/**
 * Writes under the ixvoVanLeftY key.
 */
suspend fun updateIxvoVanLeftY(y: Int) {
    dataStore.edit {
        it[ixvoVanLeftY] = y
    }
}

/**
 * Captures y at construction, so invoke writes that value even if it is called much later.
 */
class UpdateIxvoVanLeftY(private val y: Int, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = updateIxvoVanLeftY(y)
}
