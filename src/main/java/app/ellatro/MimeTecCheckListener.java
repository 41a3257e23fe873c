/*
 * Handles three slide switches: the left and bottom edge switches on SettingsBinding, and the
 * right switch on SettingsBindingAlt. Each handler first stores the new checked state as a
 * preference, then shows or hides the matching slide view so the preview follows the switch.
 */
package app.ellatro;

import android.widget.CompoundButton;

import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView;

import app.preferences.PreferenceUtilsKt;
import app.preferences.UpdateIxvoVanBottomEnableAction;
import app.preferences.UpdateIxvoVanLeftEnable;
import app.preferences.UpdateSolleTixRightEnableSuspend;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SettingsBindingAlt;
import kotlin.jvm.internal.Intrinsics;
import views.ViewExtensionsKt;

public final class MimeTecCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which of the switch handlers below this instance runs.
    public final int kind;
    /**
     * A SettingsBinding for kinds 0 and 1, a SettingsBindingAlt for kind 2.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Kind 0 is the left switch and kind 1 the bottom switch; every other value reaches
        // default, which expects a SettingsBindingAlt.
        switch (this.kind) {
            case 0:
                SettingsBinding binding = (SettingsBinding)this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                PreferenceUtilsKt.edit(new UpdateIxvoVanLeftEnable(checked, null));
                MimeTecView leftSlideView = binding.leftSlideView;
                Intrinsics.checkNotNullExpressionValue(leftSlideView, "leftSlideView");
                ViewExtensionsKt.setVisible(leftSlideView, checked, false);
                return;
            case 1:
                SettingsBinding binding2 = (SettingsBinding)this.target;
                Intrinsics.checkNotNullParameter(binding2, "$this_with");
                PreferenceUtilsKt.edit(new UpdateIxvoVanBottomEnableAction(checked, null));
                MimeTecView bottomSlideView = binding2.bottomSlideView;
                Intrinsics.checkNotNullExpressionValue(bottomSlideView, "bottomSlideView");
                ViewExtensionsKt.setVisible(bottomSlideView, checked, false);
                return;
            default:
                SettingsBindingAlt bindingAlt = (SettingsBindingAlt)this.target;
                Intrinsics.checkNotNullParameter(bindingAlt, "$this_with");
                PreferenceUtilsKt.edit(new UpdateSolleTixRightEnableSuspend(checked, null));
                MimeTecView rightSlideViewAlt = bindingAlt.rightSlideView;
                Intrinsics.checkNotNullExpressionValue(rightSlideViewAlt, "rightSlideView");
                ViewExtensionsKt.setVisible(rightSlideViewAlt, checked, false);
                return;
        }
    }

    /**
     * kind is stored as given, so any value other than 0 or 1 here makes onCheckedChanged cast
     * this SettingsBinding to SettingsBindingAlt, which throws ClassCastException.
     */
    public MimeTecCheckListener(SettingsBinding binding, int kind) {
        this.kind = kind;
        this.target = binding;
    }

    public MimeTecCheckListener(SettingsBindingAlt bindingAlt) {
        // The fixed kind 2 routes to the right-switch handler in default.
        this.kind = 2;
        this.target = bindingAlt;
    }

}
