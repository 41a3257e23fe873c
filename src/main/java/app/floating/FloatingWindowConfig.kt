package app.floating

import android.view.Gravity

/** What FloatingWindow.show() adds: layout, place, size and window flags, under [key]. */
data class FloatingWindowConfig(
    val gravity: Int = Gravity.TOP or Gravity.START,
    val x: Int = 0,
    val y: Int = 0,
    val layoutRes: Int = 0,
    val matchWidth: Boolean = false,
    val matchHeight: Boolean = false,
    val focusable: Boolean = false,
    val limitless: Boolean = false,
    val fullscreen: Boolean = false,
    val width: Int = 0,
    val height: Int = 0,
    val key: String = "",
    val privateFlag: Boolean = false,
    val visible: Boolean = true
)
