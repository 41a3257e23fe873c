/*
 * Drives the edge-feature settings screen. On construction it lays out the screen for the current
 * enabled state, starts an EnableStateCoroutine, fills in the intro text and wires up the action
 * button and the enable row. updateLayout switches between the default and config wrappers with a
 * fade, and it can be called again when the state changes. The view model is resolved lazily and
 * shared with ItemClickListener, which writes the toggled state into it.
 */
package app.ellatro;

import android.transition.Fade;
import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import com.draritix.appsearch.nola.page.ixvovan.settings.SettingsIxvoVanActivity;

import kotlin.jvm.internal.Lambda;
import app.ixvovan.IxvoVanViewModel;
import kotlin.jvm.functions.Function0;
import app.support.ResourceUtils;
import app.support.ViewUtils;
import app.ui.binding.SettingsBinding;
import app.util.coroutine.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import views.ViewExtensionsKt;
import app.edgestate.IxvoVanState;
import kotlin.Lazy;

public final class IxvoVanSettingsController {
    public final SettingsIxvoVanActivity activity;
    public final SettingsBinding binding;
    /**
     * Lazy holder for IxvoVanViewModel, built by ViewModelInitializer when first read.
     */
    public final Lazy viewModel;

    private final class ViewModelInitializer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // A ViewModelProvider scoped to the activity returns the same instance for that
            // activity on every call.
            return new ViewModelProvider(IxvoVanSettingsController.this.activity).get(IxvoVanViewModel.class);
        }

        public ViewModelInitializer() {
            super(0);
        }
    }

    public IxvoVanSettingsController(SettingsIxvoVanActivity activity, SettingsBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.viewModel = ViewUtils.createLazy(new ViewModelInitializer());
        updateLayout();
        // Passes null as the value, unlike the enable toggle, which passes the switch state.
        CoroutineLauncher.launch(new EnableStateCoroutine(null, this, null));
        String text = activity.getString(com.draritix.appsearch.nola.R.string.edge_launch_intro, ResourceUtils.getString(com.draritix.appsearch.nola.R.string.app_name));
        Intrinsics.checkNotNullExpressionValue(text, "activity.getString(R.string.edge_launch_intro, R.string.app_name.res2String())");
        binding.introText.setText(text);
        binding.introLabel.setText(text);
        binding.tryIntro.setText(text);
        binding.actionButton.setOnClickListener(new ClickHandler(this));
        binding.enableSwitchRow.setOnClickListener(new ItemClickListener(binding, this));
    }

    public final void updateLayout() {
        CoordinatorLayout coordinatorLayout = this.binding.root;
        Fade fade = new Fade();
        fade.setDuration(200L);
        fade.addTarget(com.draritix.appsearch.nola.R.id.normal_wrapper);
        fade.addTarget(com.draritix.appsearch.nola.R.id.input_wrapper);
        // The transition must begin before the visibility changes below so that they fade over 200
        // ms.
        TransitionManager.beginDelayedTransition(coordinatorLayout, fade);
        boolean ixvoVanEnabled = IxvoVanState.isEnabled(this.activity);
        ConstraintLayout defaultWrapper = this.binding.defaultWrapper;
        Intrinsics.checkNotNullExpressionValue(defaultWrapper, "binding.defaultWrapper");
        // Exactly one wrapper is visible: the default wrapper when the feature is off, the config
        // wrapper when it is on.
        ViewExtensionsKt.setVisible(defaultWrapper, !ixvoVanEnabled, false);
        ConstraintLayout configWrapper = this.binding.configWrapper;
        Intrinsics.checkNotNullExpressionValue(configWrapper, "binding.configWrapper");
        ViewExtensionsKt.setVisible(configWrapper, ixvoVanEnabled, false);
    }
}
