/*
 * Saves the showFrequentChecked flag in dataStore and runs onDone inside the edit; the class wraps
 * this as a no-argument suspend function.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

suspend fun updateShowFrequentChecked(checked: Boolean, onDone: () -> Unit) {
    dataStore.edit { preferences ->
        preferences[showFrequentChecked] = checked
        // This runs before the edit is persisted; if onDone throws, nothing is written.
        onDone()
    }
}

class UpdateShowFrequentChecked(private val checked: Boolean, private val onDone: () -> Unit, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = updateShowFrequentChecked(checked, onDone)
}
