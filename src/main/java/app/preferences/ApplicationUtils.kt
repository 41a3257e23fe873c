package app.preferences

import android.app.Activity
import android.app.ActivityOptions
import android.view.View
import app.launch.AppSettingsManager
import app.support.saveAppItem
import app.util.coroutine.CoroutineLauncher
import app.util.coroutine.DimensionUtils
import com.draritix.appsearch.nola.db.AppItem
import kotlinx.coroutines.delay

/**
 * Returns without launching anything when the package has no launch intent.
 */
fun View.launchApp(app: AppItem) {
    val pos  = IntArray(2)
    getLocationOnScreen(pos)
    val launchIntent = context.packageManager
            .getLaunchIntentForPackage(app.packageName)
            ?: return
    // the start position is relative to the view itself
    context.startActivity(launchIntent,
            ActivityOptions.makeScaleUpAnimation(this, 0, 0,
                    DimensionUtils.screenWidth() / 2,
                    DimensionUtils.screenHeight() / 2).toBundle())
    // Finishes the hosting activity one second after launch, only when the context is an Activity
    // and the auto-close setting is on.
    if (AppSettingsManager.instance.getSettings().autoFinishWhenLaunchApp) CoroutineLauncher.launch {
        delay(1000)
        (context as? Activity)?.finish()
    }
    // Counts the launch and saves it on the IO launcher.
    CoroutineLauncher.launchIo {
        app.launchCount++
        app.saveAppItem()
    }
}
