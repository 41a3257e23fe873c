/*
 * Wires the strip part of the panel settings screen. On creation it launches setupMimeTec followed
 * by checkEnableAndUpdateLayout with no new value. It then attaches listeners to the left and
 * right check boxes and to the apply button. The companion method starts a repeating slide on a
 * preview indicator.
 */
package panelsettings

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.ellatro.ActionClickListener
import app.ellatro.MimeTecCheckListener
import app.ellatro.SwitchCheckListener
import app.ui.binding.SettingsBindingAlt
import app.util.coroutine.CoroutineLauncher
import com.draritix.appsearch.nola.page.solletix.settings.SettingsSolleTixActivity

/**
 * The left and right strip switches, their previews and the "try" button.
 */
class SettingSolleTixSlidePresenter(val activity: SettingsSolleTixActivity, @JvmField val binding: SettingsBindingAlt) {
    init {
        CoroutineLauncher.launch {
            setupMimeTec(binding)
            // Null here passes no new switch value, unlike the enable switch's listener, which
            // passes the checked state.
            checkEnableAndUpdateLayout(null, this)
        }
        binding.leftCheckBox.setOnCheckedChangeListener(SwitchCheckListener(binding))
        binding.rightCheckBox.setOnCheckedChangeListener(MimeTecCheckListener(binding))
        binding.applyButton.setOnClickListener(ActionClickListener(this))
    }

    companion object {
        /** Slides the indicator in from its edge (left or right) and back, repeating. */
        @JvmStatic
        fun startIndicatorAnimation(indicator: View, presenter: SettingSolleTixSlidePresenter, left: Boolean) {
            // 48 dp in pixels: at density 2.0 the indicator starts 96 px to the left when left is
            // true, or to the right otherwise, and slides to its place over 800 ms, without end.
            val distance = indicator.resources.displayMetrics.density * 48
            indicator.startAnimation(TranslateAnimation(if (left) -distance else distance, 0f, 0f, 0f).apply {
                duration = 800
                repeatCount = Animation.INFINITE
            })
        }
    }
}
