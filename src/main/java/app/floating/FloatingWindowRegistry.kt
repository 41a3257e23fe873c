package app.floating

import android.view.View
import android.view.WindowManager

/** The overlay windows FloatingWindow added, by key. */
object FloatingWindowRegistry {
    @JvmField val views = HashMap<String, View>()
    @JvmField val windowManagers = HashMap<String, WindowManager>()
    @JvmField val configs = HashMap<String, FloatingWindowConfig>()
    @JvmField val params = HashMap<String, WindowManager.LayoutParams>()

    /** Removes the window under [key], if one is shown. */
    @JvmStatic
    fun remove(key: String) {
        // The view map decides whether a window exists; without a view, the other maps are left as
        // they are.
        val view = views.remove(key) ?: return
        params.remove(key)
        configs.remove(key)
        // The view is removed at once through the WindowManager it was added with.
        windowManagers.remove(key)?.removeViewImmediate(view)
    }
}
