package app.preferences

import androidx.datastore.preferences.core.edit

suspend fun updateIxvoVanBottomEnable(enable: Boolean) {
    dataStore.edit {
        // Overwrites the stored value; repeated calls with the same value are harmless.
        it[Keys.EDGE_LAUNCH_BOTTOM_ENABLE] = enable
    }
}
