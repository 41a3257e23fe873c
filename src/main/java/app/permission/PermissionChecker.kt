/*
 * Reports whether this app may draw over other apps; below Android M the answer is always true.
 */
package app.permission

import android.content.Context
import android.os.Build
import android.provider.Settings

object PermissionChecker {
    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
}
