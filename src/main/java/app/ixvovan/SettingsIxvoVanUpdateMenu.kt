/*
 * Waits 100 ms, then sets the checked state of the vibrate and pressed-effect menu items from the
 * stored preferences.
 */
package app.ixvovan

import app.preferences.isIxvoVanVibrateEnable
import app.preferences.isIxvoVanVisibleEnable
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.ixvovan.settings.SettingsIxvoVanActivity
import kotlinx.coroutines.delay

suspend fun SettingsIxvoVanActivity.updateMenu() {
    // This wait suspends instead of blocking, so callers must run in a coroutine.
    delay(100)
    // Update checkable property.
    menu.findItem(R.id.action_vibrate).isChecked = isIxvoVanVibrateEnable()
    menu.findItem(R.id.action_pressed_effect).isChecked = isIxvoVanVisibleEnable()
}
