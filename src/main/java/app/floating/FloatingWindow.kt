/*
 * Adds an overlay view to the system window manager for each config key, keeping per-key state in
 * FloatingWindowRegistry maps for the window manager, config, inflated view and layout params. A
 * caller sets a config through the chained setConfig and then calls show. show returns early if
 * the key already has both a view and a window manager, or if overlay drawing is not permitted.
 * Otherwise it inflates the layout, builds layout params from the config's flags and sizes,
 * records them under the key and adds the view.
 */
package app.floating

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.context.AppContextHolder
import app.permission.PermissionChecker
import app.util.coroutine.DimensionUtils

class FloatingWindow {

    /**
     * Default config used when show runs without setConfig; show reads its key to find every
     * registry entry.
     */
    private var config = FloatingWindowConfig()

    /**
     * Returns this so the call can be chained straight into show.
     */
    fun setConfig(config: FloatingWindowConfig): FloatingWindow {
        this.config = config
        return this
    }

    fun show() {
        with(FloatingWindowRegistry) {
            // Both entries must exist to skip, so a key with only a window manager recorded goes
            // on to inflate a new view.
            if (views[config.key] != null && windowManagers[config.key] != null) {
                return
            }

            if (!PermissionChecker.canDrawOverlays(AppContextHolder.get())) {
                return
            }

            // Reuses a window manager already stored for the key, otherwise fetches one from the
            // application context.
            windowManagers[config.key] = windowManagers[config.key]
                ?: AppContextHolder.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager

            configs[config.key] = config

            val contentView =
                LayoutInflater.from(AppContextHolder.get()).inflate(config.layoutRes, null)
            views[config.key] = contentView

            // The visibility value is applied to the content view
            val visibility = if (config.visible) View.VISIBLE else View.GONE
            contentView.visibility = visibility

            windowManagers[config.key]?.apply {
                val layoutParams = WindowManager.LayoutParams().apply {
                    // Android O and later require TYPE_APPLICATION_OVERLAY for overlay windows,
                    // while older versions use TYPE_PHONE.
                    type =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
                    format = PixelFormat.TRANSLUCENT
                    gravity = config.gravity
                    // Base flags keep the window from taking focus and let touches outside its
                    // bounds reach the windows behind it.
                    flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    if (config.limitless) {
                        flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    }
                    if (config.fullscreen) {
                        flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    }
                    if (config.focusable.not()) {
                        // When focusable is false the window also ignores touches inside it, so
                        // they pass through to whatever lies below.
                        flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    }

                    flags = flags or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM

                    // A width of 0 means no explicit size, so matchWidth picks MATCH_PARENT and
                    // otherwise WRAP_CONTENT; a nonzero value such as 300 is used as pixels.
                    width = if (config.width == 0) {
                        if (config.matchWidth) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
                    } else {
                        config.width
                    }
                    // Height follows the same rule as width, with matchHeight choosing
                    // MATCH_PARENT.
                    height = if (config.height == 0) {
                        if (config.matchHeight) {
                            WindowManager.LayoutParams.MATCH_PARENT
                        } else if (config.limitless && config.matchHeight) {
                            DimensionUtils.screenHeight()
                        } else {
                            WindowManager.LayoutParams.WRAP_CONTENT
                        }
                    } else {
                        config.height
                    }
                    // x and y offset the window from the edge that gravity selects.
                    x = config.x
                    y = config.y

                    if (config.privateFlag) {
                        try {
                            // Sets a bit in the privateFlags field by reflection; any exception is
                            // swallowed and the window is added without that bit.
                            val privateFlags = javaClass.getField("privateFlags")
                            val oldFlags = javaClass.getField("privateFlags").get(this) as Int
                            privateFlags.set(this, oldFlags or 0x00000040)
                        } catch (e: Exception) {
                        }
                    }
                }

                // Params are stored under the same key as the view and config before the view is
                // added.
                params[config.key] = layoutParams
                addView(contentView, layoutParams)
            }
        }
    }
}
