/*
 * Sets up the three edge slide views when the slide settings screen opens, reading each stored
 * value through a suspending awaitSingle. The left, right and bottom checkboxes are set first,
 * because each view's visibility depends on both the global enable flag and its checkbox. Each
 * view is then tinted with the keyboard background colour and sized and placed from its stored
 * preferences.
 */
package app.ellatro

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.preferences.IxvoVanBottomFlow
import app.preferences.IxvoVanLeftFlow
import app.preferences.IxvoVanRightFlow
import app.preferences.IxvoVanRightWidthFlow
import app.preferences.IxvoVanRightYFlow
import app.preferences.IxvoVanWidth
import app.preferences.EdgeLeftHeightFlow
import app.preferences.EdgeLeftWidthFlow
import app.preferences.EdgeLeftYFlow
import app.preferences.EdgeRightHeightFlow
import app.preferences.dataStore
import app.preferences.getIxvoVanBottomX
import app.preferences.isIxvoVanEnable
import app.support.awaitSingle
import app.theme.KeyboardTheme
import views.isVisible

suspend fun SettingIxvoVanSlidePresenter.setupMimeTec() {
    binding.run {
        leftCheckBox.isChecked = app.preferences.IxvoVanLeftFlow.awaitSingle()
        rightCheckBox.isChecked = app.preferences.IxvoVanRightFlow.awaitSingle()
        bottomCheckBox.isChecked = app.preferences.IxvoVanBottomFlow.awaitSingle()
        // These lines read the checkboxes assigned just above, so the assignments must stay first.
        leftSlideView.isVisible(isIxvoVanEnable() && leftCheckBox.isChecked)
        rightSlideView.isVisible(isIxvoVanEnable() && rightCheckBox.isChecked)
        bottomSlideView.isVisible(isIxvoVanEnable() && bottomCheckBox.isChecked)
        leftSlideView.setColorFilter(KeyboardTheme.backgroundColor)
        rightSlideView.setColorFilter(KeyboardTheme.backgroundColor)
        bottomSlideView.setColorFilter(KeyboardTheme.backgroundColor)

        // updateLayoutParams is inline, so awaitSingle can suspend inside the block. It casts the
        // current params to MarginLayoutParams and applies them once the block ends.
        leftSlideView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = app.preferences.EdgeLeftYFlow.awaitSingle().toInt()
            height = app.preferences.EdgeLeftHeightFlow.awaitSingle().toInt()
            width = app.preferences.EdgeLeftWidthFlow.awaitSingle().toInt()
        }
        rightSlideView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = app.preferences.IxvoVanRightYFlow.awaitSingle().toInt()
            height = app.preferences.EdgeRightHeightFlow.awaitSingle().toInt()
            width = app.preferences.IxvoVanRightWidthFlow.awaitSingle().toInt()
        }
        bottomSlideView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // A negative stored x means the bottom view is centred, using centerOffset as its left
            // margin. For example, -1 gives leftMargin = centerOffset, while 120 gives leftMargin
            // = 120. The width is the same in both branches.
            if (getIxvoVanBottomX().toInt() < 0) {
                leftMargin = centerOffset.value.toInt()
                width = IxvoVanWidth.getWidth()
            } else {
                leftMargin = getIxvoVanBottomX().toInt()
                width = IxvoVanWidth.getWidth()
            }
        }
    }

}
