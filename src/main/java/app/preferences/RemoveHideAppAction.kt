package app.preferences

import androidx.datastore.preferences.core.edit

suspend fun removeHideApp(hiddenPackage: String) {
    dataStore.edit {
        // Reads the list inside the edit, so concurrent changes are not lost.
        val hiddenApps = (it[hideAppList] ?: emptySet()).toMutableSet()
        hiddenApps.remove(hiddenPackage)
        it[hideAppList] = hiddenApps
    }
}
