/*
 * Handles three check-change events: the right edge switch on SettingsBinding, the left switch on
 * SettingsBindingAlt, and a checkbox in TermsConditionDialog. The two switch cases store the new
 * state as a preference, then show or hide the matching slide view. The dialog case only asks the
 * dialog to refresh its button.
 */
package app.ellatro;

import android.widget.CompoundButton;

import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView;

import app.preferences.PreferenceUtilsKt;
import app.preferences.UpdateIxvoVanRightEnable;
import app.preferences.UpdateSolleTixLeftEnableSuspend;
import app.terms.TermsConditionDialog;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SettingsBindingAlt;
import kotlin.jvm.internal.Intrinsics;
import views.ViewExtensionsKt;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which of the switch handlers below this instance runs.
    public final int kind;
    /**
     * SettingsBinding for kind 0, TermsConditionDialog for kind 1, SettingsBindingAlt for kind 2.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.kind) {
            case 0:
                SettingsBinding binding = (SettingsBinding)target;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                PreferenceUtilsKt.edit(new UpdateIxvoVanRightEnable(checked, null));
                MimeTecView rightSlideView = binding.rightSlideView;
                Intrinsics.checkNotNullExpressionValue(rightSlideView, "rightSlideView");
                // The slide view's visibility tracks the switch: checked shows it, unchecked hides
                // it.
                ViewExtensionsKt.setVisible(rightSlideView, checked, false);
                return;
            case 1:
                TermsConditionDialog fragment = (TermsConditionDialog)target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The checked value is not passed on; updateButtonState is called on every change.
                fragment.updateButtonState();
                return;
            default:
                SettingsBindingAlt bindingAlt = (SettingsBindingAlt)target;
                Intrinsics.checkNotNullParameter(bindingAlt, "$this_with");
                PreferenceUtilsKt.edit(new UpdateSolleTixLeftEnableSuspend(checked, null));
                MimeTecView leftSlideView = bindingAlt.leftSlideView;
                Intrinsics.checkNotNullExpressionValue(leftSlideView, "leftSlideView");
                ViewExtensionsKt.setVisible(leftSlideView, checked, false);
                return;
        }
    }

    public SwitchCheckListener(TermsConditionDialog fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public SwitchCheckListener(SettingsBinding binding) {
        this.kind = 0;
        this.target = binding;
    }

    public SwitchCheckListener(SettingsBindingAlt bindingAlt) {
        this.kind = 2;
        this.target = bindingAlt;
    }
}
