/*
 * Runs when the rename dialog is confirmed: it reads the trimmed name and the picked icon from the
 * edit view and saves them through ConfirmNameCoroutine on an IO coroutine.
 */
package app.popup

import android.content.DialogInterface
import android.widget.EditText
import app.util.coroutine.CoroutineLauncher

class RenameClickListener(val menu: AppEditParams, val view: AppEditView) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val editIcon = menu
        val editView = view
        val text = (editView.editTextLazy.value as EditText).text.toString().trim()
        val icon = editView.pickedIconName
        // With a blank name and no icon picked, nothing is launched and the app stays as it was.
        if (icon.isNullOrEmpty() && text.isEmpty()) return
        CoroutineLauncher.launchIo { ConfirmNameCoroutine(text, editIcon, icon, null).invokeSuspend(Unit) }
    }
}
