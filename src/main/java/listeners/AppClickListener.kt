package listeners

import android.view.View
import app.colorpicker.CustomColorPickerLayout
import app.colorpicker.switchPagerPage
import app.util.coroutine.CoroutineLauncher
import databinding.CustomColorPickerBinding

/** The colour picker's custom button: switches between the presets and the custom page. */
class AppClickListener(
    private val layout: CustomColorPickerLayout,
    private val binding: CustomColorPickerBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The page switch runs in a launched coroutine, not inside onClick.
        CoroutineLauncher.launch { switchPagerPage(layout, binding) }
    }
}
