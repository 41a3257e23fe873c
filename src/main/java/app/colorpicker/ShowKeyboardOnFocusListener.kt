/*
 * When the hex input gains focus, this asks InputMethodManager to show the keyboard for it with
 * SHOW_IMPLICIT. Losing focus does nothing here; hiding is done by HideKeyboardOnTouchListener.
 */
package app.colorpicker

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.colorpicker.binding.ColorPickerLayoutBinding

/** Focus listener that opens the keyboard when the color input gains focus. */
internal class ShowKeyboardOnFocusListener(
    private val colorPicker: ColorPickerLayout,
    private val binding: ColorPickerLayoutBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val imm = colorPicker.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.colorInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
