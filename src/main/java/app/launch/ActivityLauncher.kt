package app.launch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Starts an activity from any context: a context that is not an Activity gets a new task, and an
 * intent that no app can handle is ignored.
 */
object ActivityLauncher {
    @JvmStatic
    fun start(context: Context, intent: Intent) {
        // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK. The flag
        // is added to the caller's intent object.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
