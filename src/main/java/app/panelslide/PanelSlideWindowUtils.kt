/*
 * Shows up to two edge strips, one anchored bottom left and one bottom right, but only on a
 * portrait screen and, unless ignoreForeground is true, only while the app is not in the
 * foreground. Those two checks run on the calling thread. The enable switch and the per-side flags
 * are then read from the preferences store on a CPU coroutine, and each strip is added from its
 * own UI coroutine. The left side is decided and posted before the right flag is read.
 */
package app.panelslide

import android.annotation.SuppressLint
import android.view.Gravity
import app.preferences.LayoutConstants
import app.preferences.NullToTrueFlow
import app.preferences.SolleTixLeftFlow
import app.preferences.dataStore
import app.preferences.isSolleTixEnable
import app.support.awaitSingle
import app.support.isPortraitScreen
import app.util.coroutine.CoroutineLauncher
import com.draritix.appsearch.nola.manager.AppLifeCycleObserver

object PanelSlideWindowUtils {

    /**
     * Measured once, on first read, which here happens inside the UI coroutine that shows a side;
     * later sides reuse the same value.
     */
    val realWidthLazy: Lazy<Int> = lazy(RealWidthProvider)
    val realHeightLazy: Lazy<Int> = lazy(RealHeightProvider)

    

    @SuppressLint("RtlHardcoded")
    @JvmStatic
    fun showPanelSlideWindow(ignoreForeground: Boolean) {
        // Passing true skips the foreground test, so the strips are shown even while the app is in
        // front.
        if (!ignoreForeground) {
            if (AppLifeCycleObserver.isForeground) {
                return
            }
        }
        // Landscape returns before any coroutine starts, so no preference is read at all.
        if (!isPortraitScreen()) {
            return
        }
        CoroutineLauncher.launchCpuScope {
            if (!isSolleTixEnable()) {
                return@launchCpuScope
            }

            val leftEnabled = SolleTixLeftFlow(dataStore.data).awaitSingle()
            if (leftEnabled) {
                // The y offset is read again for each side at the time that side is shown.
                val y = LayoutConstants.getHeightRemainder()
                CoroutineLauncher.launchUiScope {
                   
                        PanelSlideWindow.show(
                            keyName = "panel_launch_left",
                            gravity = Gravity.LEFT or Gravity.BOTTOM,
                            realWidth = realWidthLazy.value,
                            y = y
                        )
                    
                }
            }

            // This read starts only after the left side has been handled, so the two sides are
            // decided one after the other.
            val rightEnabled = NullToTrueFlow(dataStore.data).awaitSingle()
            if (rightEnabled) {
                val y = LayoutConstants.getHeightRemainder()
                CoroutineLauncher.launchUiScope {
                    
                        PanelSlideWindow.show(
                            keyName = "panel_launch_right",
                            gravity = Gravity.RIGHT or Gravity.BOTTOM,
                            realWidth = realWidthLazy.value,
                            y = y
                        )
                    
                }
            }
        }
    }

   
}

/**
 * Adds one side strip as an overlay window (called on the main thread); realWidth is not used.
 */
object PanelSlideWindow {
    fun show(keyName: String, gravity: Int, realWidth: Int, y: Int) {
        ShowPanelSlideCoroutine(keyName, gravity, y, null).invokeSuspend(Unit)
    }
}
