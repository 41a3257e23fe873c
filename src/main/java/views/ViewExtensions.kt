@file:JvmName("ViewExtensionsKt")

package views

import android.view.View

/**
 * Shows the view, or hides it as INVISIBLE (keeps its space) or GONE.
 */
fun View.setVisible(visible: Boolean = true, invisible: Boolean = false) {
    // visible wins; invisible is read only when visible is false.
    visibility = if (visible) View.VISIBLE else if (invisible) View.INVISIBLE else View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Never gives INVISIBLE. A hidden view here is always GONE.
 */
fun View.visibleOrGone(visible: Boolean) = setVisible(visible)
