package panelsettings

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import com.draritix.appsearch.nola.R
import app.preferences.isSolleTixEnable
import views.visibleOrGone

/**
 * A null enable falls back to the stored panel-launch setting.
 */
internal suspend fun checkEnableAndUpdateLayout(enable: Boolean?, presenter: SettingSolleTixSlidePresenter) {
  val bool =
    with (presenter.binding) {
      (enable ?: isSolleTixEnable()).also { bool ->
        leftCheckBox.isEnabled = bool
        rightCheckBox.isEnabled = bool
        applyButton.isEnabled = bool
        applyButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(
          AppContextHolder.get(), if (bool) R.color.colorSecondary else R.color.white_30))
      }
    }
  presenter.binding.apply {
    // A slide view shows only when launching is enabled and its side's checkbox is checked.
    leftSlideView.visibleOrGone(bool && leftCheckBox.isChecked)
    rightSlideView.visibleOrGone(bool && rightCheckBox.isChecked)
  }
}
