/*
 * Touch listener installed on ColorPickerLayout. If a touch reaches it while the hex input has
 * focus, it clears that focus and hides the soft keyboard using the input's window token.
 */
package app.colorpicker

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the keyboard and clears the input focus when the color picker is touched. */
internal class HideKeyboardOnTouchListener(
    private val colorPicker: ColorPickerLayout,
    private val context: Context
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val colorInput = colorPicker.binding.colorInput
        if (v != colorInput && colorInput.hasFocus()) {
            colorInput.clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(colorInput.windowToken, 0)
            colorInput.clearFocus()
        }
        // Returning false leaves the touch unconsumed, so normal touch handling continues.
        return false
    }
}
