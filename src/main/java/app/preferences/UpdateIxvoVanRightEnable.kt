package app.preferences

import androidx.datastore.preferences.core.edit

/**
 * Overwrites the right edge launch flag in a single transaction.
 */
suspend fun updateIxvoVanRightEnable(enabled: Boolean) {
    dataStore.edit {
        it[ixvoVanRight] = enabled
    }
}
