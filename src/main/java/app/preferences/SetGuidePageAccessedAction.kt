/*
 * Sets the guide-page flag to true; the action class wraps that call as a suspend function object,
 * ignoring its continuation.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

suspend fun setGuidePageAccessed() {
    dataStore.edit {
        it[guidePageAccessed] = true
    }
}

class SetGuidePageAccessedAction(@Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = setGuidePageAccessed()
}
