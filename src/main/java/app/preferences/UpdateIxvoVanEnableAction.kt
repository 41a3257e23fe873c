package app.preferences

import androidx.datastore.preferences.core.edit

suspend fun updateIxvoVanEnable(enable: Boolean, callback: (() -> Unit)?) {
    dataStore.edit {
        it[Keys.EDGE_LAUNCH_ENABLE] = enable
        // Runs inside the edit transaction, before the new value has been committed.
        callback?.invoke()
    }
}
