package app.edgestate

import android.content.Context
import app.permission.PermissionChecker

/** Edge launch can be set up once the app may draw over other apps. */
object IxvoVanState {
    @JvmStatic
    fun isEnabled(context: Context): Boolean = PermissionChecker.canDrawOverlays(context)
}

fun interface IxvoVanStateListener {
    fun onChanged(enabled: Boolean)
}
