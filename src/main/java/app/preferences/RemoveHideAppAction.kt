package app.preferences

import androidx.datastore.preferences.core.edit

suspend fun removeHideApp(hiddenPackage: String) {
    // Reads the list, then writes it in a separate edit; concurrent changes between the two can be
    // lost.
    val hiddenApps = getHideAppList().toMutableSet()
    hiddenApps.remove(hiddenPackage)
    dataStore.edit {
        it[hideAppList] = hiddenApps
    }
}
