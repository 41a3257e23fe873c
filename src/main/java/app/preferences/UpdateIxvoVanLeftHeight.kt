/*
 * Stores the left height in preferences; the wrapper class lets the write be passed around and run
 * later.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

suspend fun updateIxvoVanLeftHeight(height: Int) {
    dataStore.edit {
        // Any Int is stored as given, with no range check.
        it[ixvoVanLeftHeight] = height
    }
}

class UpdateIxvoVanLeftHeight(private val height: Int, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = updateIxvoVanLeftHeight(height)
}
