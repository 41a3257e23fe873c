/*
 * Sets the switch and the opened or closed status text from the given flag. When the flag is null,
 * it uses the stored enabled state instead.
 */
package panelsettings

import com.draritix.appsearch.nola.R
import app.preferences.isSolleTixEnable

internal suspend fun checkEnableAndUpdateLayout(enable: Boolean?, presenter: SettingsSolleTixPresenter) {
  with (presenter.binding) {
    enable ?: isSolleTixEnable()
  }.also { enabled ->
    presenter.binding.apply {
      switchView.isChecked = enabled
      statusText.setText(
        if (enabled) {
          R.string.opened
        } else {
          R.string.closed
        })
    }
  }
}
