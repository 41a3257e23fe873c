package app.preferences

import androidx.datastore.preferences.core.edit

suspend fun updateIxvoVanBottomX(bottom: Int) {
    dataStore.edit {
        // Stores the value exactly as given; no clamping happens here.
        it[Keys.EDGE_LAUNCH_BOTTOM_X] = bottom
    }
}
