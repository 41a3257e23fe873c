package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

/**
 * Reads the set inside the edit, so a concurrent add is not lost between read and write.
 */
suspend fun addBlackRecommendApp(packageName: String) {
    dataStore.edit {
        // A copy is needed because the stored set is read-only; duplicates collapse.
        val recommendApps = (it[recommendAppBlackList] ?: emptySet()).toMutableSet()
        recommendApps.add(packageName)
        it[recommendAppBlackList] = recommendApps
    }
}

class AddBlackRecommendApp(private val packageName: String, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = addBlackRecommendApp(packageName)
}
