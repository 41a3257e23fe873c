/*
 * Finds the panel launch settings views under the given root when the object is built, in
 * declaration order. Each lookup uses !!, so a missing id throws NullPointerException from the
 * constructor rather than later, when the view is used.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView

/**
 * The views of the panel launch settings screen.
 */
class SettingsBindingAlt(root: View) {
    @JvmField val switchView: SwitchCompat = root.findViewById(R.id.switch_view)!!
    @JvmField val statusText: TextView = root.findViewById(R.id.status_text)!!
    @JvmField val settingsWrapper: ConstraintLayout = root.findViewById(R.id.settings_wrapper)!!
    @JvmField val leftCheckBox: CheckBox = root.findViewById(R.id.left_check_box)!!
    @JvmField val rightCheckBox: CheckBox = root.findViewById(R.id.right_check_box)!!
    @JvmField val applyButton: Button = root.findViewById(R.id.apply_button)!!
    @JvmField val leftSlideView: MimeTecView = root.findViewById(R.id.left_slide_view)!!
    @JvmField val rightSlideView: MimeTecView = root.findViewById(R.id.right_slide_view)!!
    @JvmField val leftSlideIndicator: View = root.findViewById(R.id.left_slide_indicator)!!
    @JvmField val rightSlideIndicator: View = root.findViewById(R.id.right_slide_indicator)!!
    @JvmField val tryIntro: TextView = root.findViewById(R.id.try_intro)!!
    @JvmField val slideMaskView: View = root.findViewById(R.id.slide_mask_view)!!
}
