package app.preferences

import androidx.datastore.preferences.core.edit

/**
 * Stores the height as given; no range check happens here.
 */
suspend fun updateIxvoVanLeftHeight(height: Int) {
    dataStore.edit {
        it[ixvoVanLeftHeight] = height
    }
}
