package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.mimetec.removeMimeTecWindows
import app.mimetec.showMimeTecWindow

/** On a configuration change (rotation) the edge windows are taken down and shown again if the rules allow. */
class ConfigurationChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Every strip is removed first; showMimeTecWindow then re-adds them only if its rules
        // allow, so landscape leaves none.
        removeMimeTecWindows()
        showMimeTecWindow(false)
    }
}
