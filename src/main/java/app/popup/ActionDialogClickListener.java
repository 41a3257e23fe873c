/*
 * One click listener serves two dialogs and picks its action by the mode that its constructor
 * sets. Mode 0 holds edit parameters and, on click, launches RecoverIconCoroutine through
 * CoroutineLauncher.launchIo. Mode 1 holds the dialog builder and starts the usage access settings
 * screen from the builder's context.
 */
package app.popup;

import android.provider.Settings;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.util.coroutine.CoroutineLauncher;
import app.launch.ActivityLauncher;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds an AppEditParams in mode 0 and an AlertDialog.Builder in mode 1. onClick casts it
     * without checking, so it must match mode.
     */
    public final Object target;
    public final int mode;

    public ActionDialogClickListener(AppEditParams params) { this.mode = 0; this.target = params; }

    public ActionDialogClickListener(AlertDialog.Builder builder) { this.mode = 1; this.target = builder; }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only the two constructors set mode, so it is 0 or 1, and default handles mode 1. The
        // dialog and int arguments are never read.
        switch (this.mode) {
            case 0:
                AppEditParams state = (AppEditParams) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "this$0");
                // The coroutine is built with a null continuation. Its invoke makes a fresh copy
                // bound to the completion it is given, then runs that copy's body.
                CoroutineLauncher.launchIo(new RecoverIconCoroutine(state, null));
                return;
            default:
                AlertDialog.Builder builder = (AlertDialog.Builder) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this_with");
                Context context = builder.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                // The launch goes through ActivityLauncher, so a device without this settings
                // screen is handled there and not here.
                ActivityLauncher.start(context, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                return;
        }
    }
}
