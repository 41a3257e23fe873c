package app.preferences

import androidx.datastore.preferences.core.edit

/**
 * Reads inside the edit, so two concurrent calls each keep the other's addition.
 */
suspend fun addHideApp(packageName: String) {
    dataStore.edit {
        // Set semantics make adding an already hidden package a no-op.
        val torneDor = (it[hideAppList] ?: emptySet()).toMutableSet()
        torneDor.add(packageName)
        it[hideAppList] = torneDor
    }
}

class AddHideApp(private val packageName: String) : suspend () -> Unit {
    override suspend fun invoke() = addHideApp(packageName)
}
