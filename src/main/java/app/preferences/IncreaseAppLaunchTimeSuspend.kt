/*
 * Counts app launches in DataStore, with a callable class that wraps the suspend increment.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

// 增加应用启动次数
suspend fun increaseAppLaunchTime() {
    // Reading and writing inside one edit keeps concurrent increments from losing counts.
    dataStore.edit { preferences ->
        // 获取当前的 appLaunchTime，如果不存在则按 0 计
        val currentTime = preferences[appLaunchTime] ?: 0
        // 将其加一
        preferences[appLaunchTime] = currentTime + 1
    }
}

class IncreaseAppLaunchTimeSuspend(@Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = increaseAppLaunchTime()
}
