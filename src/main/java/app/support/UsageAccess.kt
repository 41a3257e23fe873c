package app.support

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import app.context.AppContextHolder

/** Whether the user has given this app usage access (sort by usage, frequent apps). */
object UsageAccess {
    @JvmStatic
    fun isGranted(): Boolean {
        val context = AppContextHolder.context
        // MODE_DEFAULT and every mode other than MODE_ALLOWED count as not granted.
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow is deprecated on newer API levels but still returns the mode.
        @Suppress("DEPRECATION")
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
    }
}
