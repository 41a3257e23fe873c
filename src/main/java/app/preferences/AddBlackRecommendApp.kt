package app.preferences

import androidx.datastore.preferences.core.edit

/**
 * Reads the set before the edit, so a concurrent add can be lost between read and write.
 */
suspend fun addBlackRecommendApp(packageName: String) {
    // A copy is needed because the stored set is read-only; duplicates collapse.
    val recommendApps = getRecommendAppBlackList().toMutableSet()
    recommendApps.add(packageName)
    dataStore.edit {
        it[recommendAppBlackList] = recommendApps
    }
}
