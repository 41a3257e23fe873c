/*
 * Records the first-launch timestamp once, skipping the write when one is already stored, and
 * offers a callable class around it.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

// 初始化应用首次启动时间
suspend fun initAppFirstLaunchTime() {
    val currentAppFirstLaunchTime = getAppFirstLaunchTime()
    // Any nonzero stored value counts as already recorded.
    if (currentAppFirstLaunchTime != 0L) return

    dataStore.edit { preferences ->
        preferences[appFirstLaunchTime] = System.currentTimeMillis()
    }
}

class InitAppFirstLaunchTimeSuspend(@Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = initAppFirstLaunchTime()
}
