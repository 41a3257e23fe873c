package panelsettings

import android.content.res.ColorStateList
import colors.toColor
import com.draritix.appsearch.nola.R
import preferences.isPanelLaunchEnable
import views.visibleOrGone

/**
 * A null enable falls back to the stored panel-launch setting.
 */
internal suspend fun checkEnableAndUpdateLayout(enable: Boolean?, presenter: SettingSolleTixSlidePresenter) {
  val bool =
    with (presenter.binding) {
      (enable ?: isPanelLaunchEnable()).also { bool ->
        leftCheckBox.isEnabled = bool
        rightCheckBox.isEnabled = bool
        applyButton.isEnabled = bool
        applyButton.backgroundTintList = ColorStateList.valueOf(
          (if (bool) R.color.colorSecondary else R.color.white_30).toColor())
      }
    }
  presenter.binding.apply {
    // A slide view shows only when launching is enabled and its side's checkbox is checked.
    leftSlideView.visibleOrGone(bool && leftCheckBox.isChecked)
    rightSlideView.visibleOrGone(bool && rightCheckBox.isChecked)
  }
}
