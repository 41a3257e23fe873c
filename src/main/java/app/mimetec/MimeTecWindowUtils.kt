/*
 * Shows and removes up to three edge-slide floating windows, one each for the left, right and
 * bottom edges. showMimeTecWindow first checks foreground state and portrait orientation. It then
 * launches a coroutine that checks the enable preference and each edge's flag, and calls
 * showWindow for every enabled edge with that edge's layout, gravity and offset. showWindow hands
 * the actual display to MimeTecShowContinuation in a further coroutine. removeMimeTecWindows
 * undoes this through FloatingWindowRegistry.
 */
package app.mimetec

import android.annotation.SuppressLint
import android.view.Gravity
import androidx.annotation.LayoutRes
import app.util.coroutine.CoroutineLauncher
import app.floating.FloatingWindowRegistry
import app.preferences.IxvoVanBottomFlow
import app.preferences.IxvoVanLeftFlow
import app.preferences.IxvoVanRightFlow
import app.preferences.IxvoVanRightYFlow
import app.preferences.dataStore
import app.preferences.getIxvoVanBottomX
import app.preferences.getIxvoVanLeftY
import app.context.AppContextHolder
import app.preferences.isIxvoVanEnable
import app.support.awaitSingle
import app.support.isPortraitScreen
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.manager.AppLifeCycleObserver

/**
 * 显示边角滑动打开应用浮窗
 */
@SuppressLint("RtlHardcoded")
fun showMimeTecWindow(forceShow: Boolean) {
    // forceShow skips only this foreground check; the portrait check below still applies even when
    // the caller forces the window.
    if (!forceShow && AppLifeCycleObserver.isForeground) return
    // 如果不是竖屏, 就退出什么都不做
    if (!isPortraitScreen()) return

    @Suppress("EXPERIMENTAL_API_USAGE")
    CoroutineLauncher.launchSuspend {
        // 边角打开功能未启用
        if (!isIxvoVanEnable()) return@launchSuspend

        // Each edge is checked on its own, so anywhere from zero to three windows can be shown in
        // one call.
        if (awaitSingle(IxvoVanLeftFlow(dataStore.data))) {
            // The left window sits at the bottom-left corner with x fixed at 0. Its vertical
            // offset comes from getIxvoVanLeftY on the app context, not from a flow over
            // dataStore.data like the other edges.
            showWindow(
                layoutId = R.layout.layout_edge_slide_window_left,
                gravity = Gravity.LEFT or Gravity.BOTTOM,
                x = 0,
                y = awaitSingle(AppContextHolder.context.getIxvoVanLeftY)
            )
        }

        // The right window mirrors the left one with right|bottom gravity, and its vertical offset
        // is read from IxvoVanRightYFlow.
        if (awaitSingle(IxvoVanRightFlow(dataStore.data))) {
            showWindow(
                layoutId = R.layout.layout_edge_slide_window_right,
                gravity = Gravity.RIGHT or Gravity.BOTTOM,
                x = 0,
                y = awaitSingle(IxvoVanRightYFlow(dataStore.data))
            )
        }

        // The bottom window fixes y at 0 and takes its horizontal offset from getIxvoVanBottomX.
        if (awaitSingle(IxvoVanBottomFlow(dataStore.data))) {
            showWindow(
                layoutId = R.layout.layout_edge_slide_window_bottom,
                gravity = Gravity.LEFT or Gravity.BOTTOM,
                x = getIxvoVanBottomX(),
                y = 0
            )
        }
    }
}


/**
 * 移除边角滑动浮窗
 */
fun removeMimeTecWindows() {
    // The registry is keyed by each window's layout id as a string, the id passed to showWindow.
    FloatingWindowRegistry.remove(R.layout.layout_edge_slide_window_left.toString())
    FloatingWindowRegistry.remove(R.layout.layout_edge_slide_window_right.toString())
    FloatingWindowRegistry.remove(R.layout.layout_edge_slide_window_bottom.toString())
}

fun showWindow(
    @LayoutRes layoutId: Int,
    gravity: Int,
    x: Int,
    y: Int
) {
    // showWindow returns at once, and the window work runs later in its own launched coroutine.
    CoroutineLauncher.launch {
        MimeTecShowContinuation(layoutId, gravity, x, y, null).invoke(null)
    }
}
