package app.preferences

import androidx.datastore.preferences.core.edit

/**
 * Reads outside the edit, so two concurrent calls may overwrite each other's addition.
 */
suspend fun addHideApp(packageName: String) {
    // Set semantics make adding an already hidden package a no-op.
    val torneDor = getHideAppList().toMutableSet()
    torneDor.add(packageName)
    dataStore.edit {
        it[hideAppList] = torneDor
    }
}

class AddHideApp(private val packageName: String) : suspend () -> Unit {
    override suspend fun invoke() = addHideApp(packageName)
}
