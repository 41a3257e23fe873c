package premium

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.edgestate.IxvoVanState
import app.edgestate.IxvoVanStateListener

/** Asks for the "display over other apps" permission when missing, and reports the current state. */
object PremiumGate {
    @JvmStatic
    fun check(activity: Activity, callback: IxvoVanStateListener) {
        val granted = IxvoVanState.isEnabled(activity)
        if (!granted) {
            activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
        }
        // The callback gets the state from before the settings screen opens, so a grant made there
        // is not reported here.
        callback.onChanged(granted)
    }
}
