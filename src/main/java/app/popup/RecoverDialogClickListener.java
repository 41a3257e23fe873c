/*
 * One click listener serves two dialogs and picks its action by the mode its constructor sets.
 * Mode 0 launches RecoverNameCoroutine with the edit parameters. Mode 1 passes the colour picker
 * config's defaultColor to its onColorSelected callback.
 */
package app.popup;

import android.content.DialogInterface;

import app.colorpicker.ColorPickerDialogConfig;
import app.util.coroutine.CoroutineLauncher;

public final class RecoverDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public RecoverDialogClickListener(AppEditParams params) { this.mode = 0; this.target = params; }

    public RecoverDialogClickListener(ColorPickerDialogConfig config) { this.mode = 1; this.target = config; }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode is 0 or 1, and default handles mode 1. target is cast without checking, so it must
        // match mode.
        switch (this.mode) {
            case 0:
                AppEditParams state = (AppEditParams) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "this$0");
                CoroutineLauncher.launchIo(new RecoverNameCoroutine(state, null));
                return;
            default:
                ColorPickerDialogConfig config = (ColorPickerDialogConfig) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "this$0");
                config.onColorSelected.invoke(config.defaultColor);
                return;
        }
    }
}
