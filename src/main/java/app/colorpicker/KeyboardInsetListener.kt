/*
 * On every global layout pass, estimates the keyboard height from the difference between the root
 * view height and the visible window frame. It uses that value as the indicator card's bottom
 * margin and requests a layout only when the margin actually changes.
 */
package app.colorpicker

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/** Global-layout listener that keeps the indicator card above the keyboard. */
internal class KeyboardInsetListener(
    owner: ColorPickerLayout,
    private val rootView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val visibleFrame = Rect()
    private val cardParams = owner.binding.indicatorWrapper.layoutParams as ViewGroup.MarginLayoutParams
    private val card = owner.binding.indicatorWrapper

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        // Example: a root height of 2000 with a visible frame of 0..1200 gives 800; with no
        // keyboard the frame covers the full height and the result is 0.
        val keyboardHeight = rootView.rootView.height - (visibleFrame.bottom - visibleFrame.top)
        val oldMargin = cardParams.bottomMargin
        // Negative differences clamp to 0, so the margin is never negative.
        cardParams.bottomMargin = if (keyboardHeight > 0) keyboardHeight else 0
        // A changed margin asks for that layout pass.
        if (cardParams.bottomMargin != oldMargin) card.requestLayout()
    }
}
