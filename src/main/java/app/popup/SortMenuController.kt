/*
 * Applies a new sort order from the sort menu on a background coroutine. Sort value 3 without
 * usage access only shows a dialog explaining it. Any other case writes the value to the DataStore
 * preferences. It then marks the SearchViewModel as sorting and runs OnSortByChange in that view
 * model's scope. ViewModelProvider returns the same SearchViewModel for a given store owner, so
 * other users of that owner see the same state.
 */
package app.popup

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.util.coroutine.CoroutineLauncher
import app.guide.check.OnSortByChange
import app.guide.check.SearchViewModel
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.UpdateAppSortByAction
import app.preferences.dataStore
import app.support.UsageAccess
import app.support.ResourceUtils
import com.draritix.appsearch.nola.R
import kotlinx.coroutines.delay

class SortMenuController(@JvmField val view: View, val viewModelStoreOwner: ViewModelStoreOwner) {
    /**
     * Created on first access, which happens inside the background coroutine.
     */
    val viewModel by lazy { ViewModelProvider(viewModelStoreOwner).get(SearchViewModel::class.java) }

    fun onSortByChange(value: Int) {
        CoroutineLauncher.launchDefault {
            // 3 sorts by recent usage, which needs usage access first
            if (value == 3 && !UsageAccess.isGranted()) {
                // The dialog is built and shown on the main thread.
                CoroutineLauncher.launchMain {
                    val dialog = AlertDialog.Builder(view.context, R.style.DialogInput)
                    dialog.setTitle(R.string.recent_usage_title)
                    val appName = ResourceUtils.getString(R.string.app_name)
                    dialog.setMessage(dialog.context.getString(R.string.recent_usage_message, appName, appName))
                    dialog.setPositiveButton(R.string.ok, ActionDialogClickListener(dialog))
                    dialog.create().show()
                }
                // Returning here keeps the stored sort value unchanged.
                return@launchDefault
            }
            @Suppress("UNCHECKED_CAST")
            dataStore.edit(UpdateAppSortByAction(value, null) as suspend (MutablePreferences) -> Unit)
            // Waits 100 ms after the preference write before the view model is touched.
            delay(100)

            val viewModel = this.viewModel
            // isSorting is already true when OnSortByChange starts, because it is set before the
            // launch.
            viewModel.isSorting = true
            CoroutineLauncher.launchInScope(viewModel, OnSortByChange(viewModel))
        }
    }
}
