package icons

import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.context.AppContextHolder
import app.preferences.CacheDirs
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The image picked for the edit dialog (request 101): copied into the alias icon directory under a
 * new name, which is broadcast to the open AppEditView. The dialog's OK saves it as the icon alias.
 */
class ProcessActivityResult(private val uri: Uri, continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        val context = AppContextHolder.context
        // A time-based name makes each pick a new file, so an earlier alias icon is not
        // overwritten.
        val fileName = "${System.currentTimeMillis()}.png"
        // If no stream can be opened, it returns quietly with no broadcast.
        val input = context.contentResolver.openInputStream(uri) ?: return
        // Both streams are closed even if the copy throws.
        input.use { File(CacheDirs.aliasIconDir, fileName).outputStream().use { out -> it.copyTo(out) } }
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("action_icon_pick_success").putExtra("extra_icon_pick_file_name", fileName))
    }
}
