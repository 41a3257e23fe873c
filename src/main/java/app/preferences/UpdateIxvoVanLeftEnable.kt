package app.preferences

import androidx.datastore.preferences.core.edit

/**
 * Overwrites the left edge launch flag in a single transaction.
 */
suspend fun updateIxvoVanLeftEnable(enabled: Boolean) {
    dataStore.edit {
        it[ixvoVanLeft] = enabled
    }
}
