/*
 * Shows a list of icon-pack apps, headed by an entry with an empty package name, and saves the
 * picked package to preferences. The app list is fetched in the suspending caller, then the dialog
 * is built and shown inside launchUiScope.
 */
package app.iconpack

import android.app.AlertDialog
import android.app.Dialog
import app.preferences.IconPackPreferences.getIconPack
import app.preferences.IconPackPreferences.preferences
import app.support.ResourceUtils
import app.util.coroutine.launchUiScope
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.db.AppItem

class IconPackDialogShow(
    private val callback: IconPackDialog,
) {

    suspend fun show() {
        val iconPackInfoList = IconPackManager.findIconPackAppList().toMutableList()
        iconPackInfoList.add(0, AppItem(packageName = ""))
        val currentPackage = getIconPack()
        var refDialog: Dialog? = null
        launchUiScope {
            val alertDialogBuilder = AlertDialog.Builder(callback.context, R.style.DialogInput)
            // Writes the preference and notifies the callback only when the pick differs from the
            // stored pack; the dialog is dismissed either way.
            val adapter = IconPackAdapter(iconPackInfoList, currentPackage) {
                if (it != currentPackage) {
                    preferences.edit().putString(
                        ResourceUtils.getString(R.string.key_settings_icon_pack),
                        it
                    ).apply()
                    callback.onIconPackChanged(it)
                }
                // refDialog is assigned before show, so this lambda, built before the dialog
                // exists, can still reach it.
                refDialog?.dismiss()
            }
            alertDialogBuilder.setAdapter(adapter, null)
            alertDialogBuilder.setTitle(R.string.icon_pack)
            val dialog = alertDialogBuilder.create()
            refDialog = dialog
            dialog.show()
        }
    }

}
