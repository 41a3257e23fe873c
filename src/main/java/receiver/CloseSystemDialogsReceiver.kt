package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.mimetec.showMimeTecWindow

/** Home or recents pressed: the edge windows come back at once (a sheet snap may have removed them). */
class CloseSystemDialogsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        showMimeTecWindow(true)
    }
}
