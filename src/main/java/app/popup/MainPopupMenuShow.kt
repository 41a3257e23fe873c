/*
 * Builds the main overflow PopupMenu anchored to the controller's view and styled with a theme
 * that hides the arrow, then shows it with the stored preferences checked. Item clicks go to an
 * EventDispatcher wrapping the controller. Preferences are read in a background coroutine. Each
 * change to a menu item, and the final show, is sent back to the UI coroutine.
 */
package app.popup

import android.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import app.util.coroutine.CoroutineLauncher.launchInBackground
import app.util.coroutine.CoroutineLauncher.launchOnUi
import app.deferred.EventDispatcher
import app.preferences.getAppSortBy
import app.preferences.isShowFrequentChecked
import com.draritix.appsearch.nola.R

class MainPopupMenuShow(
    private val popupMenu: SortMenuController,
) {
    operator fun invoke() {
        launchOnUi {
            launchOnUi {
                inflateMenu()
            }
        }
    }

    private fun inflateMenu() {
        val context = ContextThemeWrapper(popupMenu.view.context, R.style.PopupMenu_HideArrow)
        val menuHelper = PopupMenu(context, popupMenu.view)
        menuHelper.menuInflater.inflate(R.menu.menu_main, menuHelper.menu)
        menuHelper.setOnMenuItemClickListener(EventDispatcher(popupMenu))
        menuHelper.menu.getItem(0).actionView?.clearFocus()
        launchInBackground {
            applySortState(menuHelper = menuHelper)
        }
    }

    /**
     * A stored sort value of 1, 2 or 3 checks the character, install or usage sort item; for
     * example, 2 checks the install item. Any other value leaves no sort item checked.
     */
    private suspend fun applySortState(menuHelper: PopupMenu) {
        val isShowFrequentChecked = isShowFrequentChecked()
        val sortBy = getAppSortBy()
        val showFrequentItem = menuHelper.menu.findItem(R.id.action_show_frequent)
        showFrequentItem?.let { item ->
            launchOnUi { item.isChecked = isShowFrequentChecked }
        }
        val sortItem =
            when (sortBy) {
                1 -> menuHelper.menu.findItem(R.id.action_sort_char)
                2 -> menuHelper.menu.findItem(R.id.action_sort_install)
                3 -> menuHelper.menu.findItem(R.id.action_sort_usage)
                else -> null
            }
        sortItem?.let { item ->
            launchOnUi { item.isChecked = true }
        }
        // Showing is launched after the check-state updates, so the menu opens once the
        // preferences have been read.
        launchOnUi {
            showPopup(menuHelper)
        }
    }

    private fun showPopup(menuHelper: PopupMenu) {
        menuHelper.show()
    }
}
