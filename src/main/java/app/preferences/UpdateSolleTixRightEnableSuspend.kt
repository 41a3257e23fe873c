package app.preferences

import androidx.datastore.preferences.core.edit

// 右边缘启动器是否启用
suspend fun updateSolleTixRightEnable(value: Boolean) {
    // Overwrites the stored flag; edits are serialized by DataStore.
    dataStore.edit { preferences ->
        preferences[solleTixRight] = value
    }
}
