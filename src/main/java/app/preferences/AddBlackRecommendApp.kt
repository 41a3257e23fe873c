package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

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

class AddBlackRecommendApp(private val packageName: String, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = addBlackRecommendApp(packageName)
}
