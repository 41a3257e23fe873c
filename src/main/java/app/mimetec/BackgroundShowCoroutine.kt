package app.mimetec

import android.os.Build
import app.preferences.isIxvoVanEnable
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

internal suspend fun backgroundShowMimeTecWindow() {
    // 高于 Android 8.0 且已启用时, 先等待 5 秒再显示
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && isIxvoVanEnable()) {
        // Only on releases after Android 8.0 with the feature on; other cases show at once.
        delay(5_000)
    }
    showMimeTecWindow(false)
}

/** The job AppLifeCycleObserver launches when the app goes to the background. */
class BackgroundShowCoroutine(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = backgroundShowMimeTecWindow()
}
