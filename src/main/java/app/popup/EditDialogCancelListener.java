/*
 * When the edit dialog is cancelled, launches DeleteIconFileCoroutine for the icon file picked in
 * the edit view. If no icon was picked, nothing happens. pickedIconName is read but not cleared.
 */
package app.popup;

import android.content.DialogInterface;

import app.util.coroutine.CoroutineLauncher;

public final class EditDialogCancelListener implements DialogInterface.OnCancelListener {
    public final AppEditView view;

    public EditDialogCancelListener(AppEditView view) {
        this.view = view;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        AppEditView appEditView = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appEditView, "$view");
        String pickedIconName = appEditView.pickedIconName;
        if (pickedIconName != null) {
            // Discard the icon file picked during this edit
            CoroutineLauncher.launch(new DeleteIconFileCoroutine(pickedIconName, null));
        }
    }
}
