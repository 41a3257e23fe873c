/*
 * Reads the left and right checkbox states from the preference data store, then shows each slide
 * view only when the feature is enabled and its box is checked. Both reads must finish before the
 * visibility step, because that step reads isChecked back. Last, both slide views get the same
 * height and bottom margin from LayoutConstants.
 */
package panelsettings

import android.view.ViewGroup
import app.ui.binding.SettingsBindingAlt
import app.preferences.LayoutConstants
import app.preferences.NullToTrueFlow
import app.preferences.SolleTixLeftFlow
import app.preferences.dataStore
import app.preferences.isSolleTixEnable
import app.support.awaitSingle
import views.visibleOrGone

internal suspend fun setupMimeTec(binding: SettingsBindingAlt) {
  binding.leftCheckBox.isChecked = SolleTixLeftFlow(dataStore.data).awaitSingle()
  binding.rightCheckBox.isChecked = NullToTrueFlow(dataStore.data).awaitSingle()
  binding.apply {
    leftSlideView.visibleOrGone(isSolleTixEnable() && leftCheckBox.isChecked)
    rightSlideView.visibleOrGone(isSolleTixEnable() && rightCheckBox.isChecked)
  }
  // The cast assumes the parent supplies margin layout params, and assigning layoutParams back
  // makes the view lay out again.
  binding.leftSlideView.layoutParams =
    (binding.leftSlideView.layoutParams as ViewGroup.MarginLayoutParams)
      .apply {
        bottomMargin = LayoutConstants.getHeightRemainder()
        height = LayoutConstants.getFortyPercentHeight()
      }
  binding.rightSlideView.layoutParams =
    (binding.rightSlideView.layoutParams as ViewGroup.MarginLayoutParams)
      .apply {
        height = LayoutConstants.getFortyPercentHeight()
        bottomMargin = LayoutConstants.getHeightRemainder()
      }
}
