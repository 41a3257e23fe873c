package app.preferences

import androidx.datastore.preferences.core.edit

suspend fun updateShowFrequentChecked(checked: Boolean, onDone: () -> Unit) {
    dataStore.edit { preferences ->
        preferences[showFrequentChecked] = checked
        // onDone runs inside the edit transaction, before the new value is written to disk.
        onDone()
    }
}
