/*
 * Sends a click either to the edge-feature enable toggle or to launching an app from a panel row,
 * chosen by the constructor used. The toggle path flips the switch, then pushes its new state to
 * the view model, a coroutine and the stored preferences.
 */
package app.ellatro;

import android.view.View;

import com.draritix.appsearch.nola.db.AppItem;

import app.ixvovan.IxvoVanViewModel;
import app.panel.picker.PanelItemViewHolder;
import app.preferences.ApplicationUtilsKt;
import app.preferences.PreferenceUtilsKt;
import app.preferences.UpdateIxvoVanEnableAction;
import app.ui.binding.SettingsBinding;
import app.util.coroutine.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which of the click actions below this instance runs.
    public final int kind;
    /**
     * Second object the action needs: the controller for the toggle, or the AppItem to launch.
     */
    public final Object item;
    /**
     * Receiver of the action: the settings binding or the panel view holder.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingsBinding binding = (SettingsBinding)this.target;
                IxvoVanSettingsController controller = (IxvoVanSettingsController)this.item;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // The switch is flipped first so every isChecked read below sees the new state;
                // for example, off before the click gives true in all three updates.
                binding.enableSwitch.setChecked(!binding.enableSwitch.isChecked());
                ((IxvoVanViewModel)controller.viewModel.getValue()).enabled.postValue(Boolean.valueOf(binding.enableSwitch.isChecked()));
                CoroutineLauncher.launch(new EnableStateCoroutine(Boolean.valueOf(binding.enableSwitch.isChecked()), controller, null));
                PreferenceUtilsKt.edit(new UpdateIxvoVanEnableAction(binding.enableSwitch.isChecked(), null, null));
                return;
            default:
                PanelItemViewHolder holder = (PanelItemViewHolder)this.target;
                AppItem model = (AppItem)this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                ApplicationUtilsKt.launchApp(holder.root, model);
                return;
        }
    }

    public ItemClickListener(PanelItemViewHolder holder, AppItem model) {
        // Kind 2 has no case of its own and runs the default branch.
        this.kind = 2;
        this.target = holder;
        this.item = model;
    }

    public ItemClickListener(SettingsBinding binding, IxvoVanSettingsController controller) {
        this.kind = 0;
        this.target = binding;
        this.item = controller;
    }

}
