package app.common

import android.content.res.Resources

/** Height in px of the system navigation bar (0 when the system declares none). */
fun navigationBarHeight(): Int {
    val res = Resources.getSystem()
    val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the dimen does not exist, and that is read as no bar.
    return if (id == 0) 0 else res.getDimensionPixelSize(id)
}
