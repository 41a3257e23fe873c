/*
 * Stores the left width, with a wrapper that defers the same write until invoke is called.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

suspend fun updateIxvoVanLeftWidth(width: Int) {
    dataStore.edit {
        // Overwrites any earlier width; edit suspends until the change is persisted.
        it[ixvoVanLeftWidth] = width
    }
}

class UpdateIxvoVanLeftWidth(private val width: Int, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = updateIxvoVanLeftWidth(width)
}
