package preferences

import app.launch.AppSettingsManager
import kotlin.coroutines.Continuation

/** Writes the settings preferences to disk now, when the app goes to the background. */
class SavePreferencesCoroutine(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        // commit writes synchronously, unlike apply, so pending edits are on disk when it returns.
        AppSettingsManager.preference.edit().commit()
    }
}
