package app.preferences

import android.app.Activity
import app.util.coroutine.CoroutineLauncher
import app.util.coroutine.SharedPrefsUtil
import kotlinx.coroutines.flow.first

@Suppress("DEPRECATION")
private const val KEY_RATE_LAST_SHOW_TIME = "key_rate_last_show_time"

@Suppress("DEPRECATION")
suspend fun showRateView(activity: Activity) {
    // Check last show time

    val now = System.currentTimeMillis()
    // The same "default" file ReviewPreferenceListener writes the time into.
    val lastShowTime =
        SharedPrefsUtil.`getPreferences$default`(null, 1).getLong(KEY_RATE_LAST_SHOW_TIME, 0)
    // At most once every five days
    if (now - lastShowTime > 5 * 24 * 60 * 60 * 1000L) {
        // Check launch times
        val launchTimes = AppLaunchTimeFlow(dataStore.data).first()
        // Requires at least four recorded launches before prompting.
        if (launchTimes > 3) {
            val solleTixRight = isSolleTixEnable()
            // Shown only when panel launch or edge launch is enabled; edge is read only if panel
            // is off.
            if (solleTixRight || isIxvoVanEnable()) {
                // Show the rate view
                CoroutineLauncher.launch {
                    runCatching { RateViewRequest(activity).invoke() }
                }
            }
        }
    }
}

class ShowRateViewAction(private val activity: Activity) : suspend () -> Unit {
    override suspend fun invoke() = showRateView(activity)
}
