/*
 * Shares an app's APK file. Users without premium are sent to the premium screen. For others, an
 * IO coroutine copies the APK into the share cache directory. A main-thread step then opens a send
 * chooser that points at the copy through a FileProvider content URI.
 */
package app.popup

import android.content.Intent
import androidx.core.content.FileProvider
import app.util.coroutine.CoroutineLauncher
import app.context.AppContextHolder
import app.launch.ActivityLauncher
import app.preferences.CacheDirs
import app.preferences.isPremium
import app.support.ResourceUtils
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import java.io.File
import kotlin.coroutines.Continuation

/** The premium-gated "share APK" action of the app menu, launched from ClickDispatcher (Java) as a coroutine. */
class ShareApkSuspendLambda(private val menu: AppItemMenuHost, continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        // For users without premium, only the premium screen opens and no file is touched.
        if (!isPremium()) {
            PremiumActivity.start(menu.view.context)
            return
        }

        CoroutineLauncher.launchIo {
            val sourceDir = File(menu.app.publicSourceDir ?: "")
            // Deletes every earlier file in the share directory so only the current APK stays
            // there; if listFiles returns null, this step is skipped.
            CacheDirs.shareDir.listFiles()?.forEach {
                it.delete()
            }
            val dest = File(CacheDirs.shareDir, "${menu.app.name}.apk")
            // Passing true overwrites any file that already has the same name.
            sourceDir.copyTo(dest, true)

            // The chooser starts only after the copy has finished, so the URI it shares points to
            // a complete file.
            CoroutineLauncher.launchMain {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_SUBJECT, "Share ${menu.app.name}.apk")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.type = "application/*"
                val authority = ResourceUtils.getString(R.string.file_provider_authorities)
                // FileProvider maps dest to a content URI under this authority, and the read-URI
                // flag lets the receiving app open it.
                val uri = FileProvider.getUriForFile(AppContextHolder.getApp(), authority, dest)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                val chooser = Intent.createChooser(intent, "Share ${menu.app.name}.apk")
                ActivityLauncher.start(menu.view.context, chooser)
            }
        }
    }
}
