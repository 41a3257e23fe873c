package app.preferences

import androidx.datastore.preferences.core.edit

/**
 * Writes under the edgeLeftLaunchY key, not an ixvoVanLeft-prefixed one.
 */
suspend fun updateIxvoVanLeftY(y: Int) {
    dataStore.edit {
        it[edgeLeftLaunchY] = y
    }
}
