/*
 * Builds each edit on a mutable copy of the current map, with the modified flag false, before
 * transform runs.
 */
package app.animation

import androidx.datastore.core.DataStore

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences {
    return updateData { current ->
        MutablePreferences(current.asMap().toMutableMap(), false).also {
            transform(it)
        }
    }
}
