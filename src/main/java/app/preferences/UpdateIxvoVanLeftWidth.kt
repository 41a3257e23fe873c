package app.preferences

import androidx.datastore.preferences.core.edit

/**
 * Stores the width as given; no range check happens here.
 */
suspend fun updateIxvoVanLeftWidth(width: Int) {
    dataStore.edit {
        it[ixvoVanLeftWidth] = width
    }
}
