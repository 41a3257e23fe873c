/*
 * Checks that typing into the colour picker's hex field updates selectedColor, and that text which
 * is not hex makes setText throw.
 */
package app.settings

import android.graphics.Color
import android.view.ContextThemeWrapper
import app.colorpicker.ColorPickerLayout
import app.context.AppContextHolder
import com.draritix.appsearch.nola.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColorPickerTest {
    @Test
    fun hexFieldAcceptsHexAndRejectsOtherText() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        // The layout starts at red, so each assertion below shows the typed text replaced that
        // colour.
        val layout = ColorPickerLayout(ContextThemeWrapper(app, R.style.Theme_AlertDialogTheme), Color.RED)
        val input = layout.binding.colorInput
        input.setText("#00ff00")
        assertEquals(Color.GREEN, layout.selectedColor)
        input.setText("fff")
        // Three digits give one digit per channel, so "f" becomes 15 and not 255.
        assertEquals(Color.rgb(15, 15, 15), layout.selectedColor)
        // More than eight digits: every channel -1, which is white
        input.setText("123456789")
        assertEquals(Color.WHITE, layout.selectedColor)
        // The parse error for text that is not hex is not caught, so it surfaces from setText
        // itself.
        assertThrows(NumberFormatException::class.java) { input.setText("zz") }
    }
}
