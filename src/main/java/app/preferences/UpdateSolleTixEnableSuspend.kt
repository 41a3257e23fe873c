/*
 * Writes the launcher enable flag to DataStore.
 */
package app.preferences

import androidx.datastore.preferences.core.edit

// 更新启动器是否启用
suspend fun updateSolleTixEnable(value: Boolean, onSuccess: (() -> Unit)? = null) {
    dataStore.edit { preferences ->
        preferences[solleTixEnable] = value
        // The callback runs inside the edit transform, before the change is persisted.
        onSuccess?.invoke()
    }
}
