/*
 * Handles a touch-down on an edge strip. The feedback settings are read in a launched coroutine.
 * The app grid activity is started at once, without waiting for that coroutine.
 */
package slidewindow

import android.content.Intent
import android.view.HapticFeedbackConstants
import app.preferences.isIxvoVanVibrateEnable
import app.preferences.isIxvoVanVisibleEnable
import app.util.coroutine.CoroutineLauncher
import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView
import com.draritix.appsearch.nola.page.ixvovan.window.appgrid.activity.AppGridWindowActivity

/** Touch-down on an edge strip: feedback as set (vibrate, pressed effect), then the app sheet opens. */
class DownCallback(private val view: MimeTecView) : (MimeTecView) -> Unit {
    override fun invoke(v: MimeTecView) {
        CoroutineLauncher.launch {
            if (isIxvoVanVibrateEnable()) view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            if (isIxvoVanVisibleEnable()) view.alpha = 1f
        }
        // NEW_TASK lets a context that is not an activity start the screen; NO_ANIMATION opens it
        // without a transition.
        view.context.startActivity(
            Intent(view.context, AppGridWindowActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
    }
}
