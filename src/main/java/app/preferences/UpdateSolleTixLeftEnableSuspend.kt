/*
 * Stores the left-edge enable flag and wraps the call as a callable object that holds the value.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

// 左边缘启动器是否启用
suspend fun updateSolleTixLeftEnable(value: Boolean) {
    dataStore.edit { preferences ->
        preferences[solleTixLeft] = value
    }
}

/**
 * The continuation parameter is ignored, so invoking runs only with the held value.
 */
class UpdateSolleTixLeftEnableSuspend(private val value: Boolean, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = updateSolleTixLeftEnable(value)
}
