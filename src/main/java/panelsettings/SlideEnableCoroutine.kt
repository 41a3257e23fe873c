/*
 * Enables or disables both checkboxes and the apply button from the given flag, or from the stored
 * state when the flag is null, and tints the button to match. It then shows each slide view only
 * when the feature is enabled and its box is checked.
 */
package panelsettings

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import com.draritix.appsearch.nola.R
import app.preferences.isSolleTixEnable
import views.visibleOrGone

internal suspend fun checkEnableAndUpdateLayout(enable: Boolean?, presenter: SettingSolleTixSlidePresenter) {
  val enabled =
    with (presenter.binding) {
      (enable ?: isSolleTixEnable()).also { enabled ->
        leftCheckBox.isEnabled = enabled
        rightCheckBox.isEnabled = enabled
        applyButton.isEnabled = enabled
        applyButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(
          AppContextHolder.get(), if (enabled) R.color.colorSecondary else R.color.white_30))
      }
    }
  presenter.binding.apply {
    // When disabled, both views are hidden even if their boxes are checked.
    leftSlideView.visibleOrGone(enabled && leftCheckBox.isChecked)
    rightSlideView.visibleOrGone(enabled && rightCheckBox.isChecked)
  }
}
