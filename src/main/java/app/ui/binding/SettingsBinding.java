/*
 * Looks up every view of the edge launch settings layout once, in the constructor, and keeps each
 * in a final field for the activity and its presenters. inflate is the only way to build one
 * because the constructor is private. It inflates the layout and wraps its root, which must be a
 * CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView;

/**
 * Views of the edge-launch settings layout (activity_settings_ixvo_van). The slide previews sit in
 * the config wrapper, which is also their container.
 */
public final class SettingsBinding {
    public final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final ConstraintLayout defaultWrapper, configWrapper, slideContainer, settingsWrapper;
    public final TextView introText, introLabel, tryIntro, statusText;
    public final View actionButton, enableSwitchRow, slideMaskView;
    public final View leftSlideIndicator, rightSlideIndicator, bottomSlideIndicator;
    public final SwitchCompat enableSwitch, leftSwitch, rightSwitch, bottomSwitch;
    public final Button tryButton;
    public final MimeTecView leftSlideView, rightSlideView, bottomSlideView;

    private SettingsBinding(CoordinatorLayout root) {
        this.root = root;
        // findViewById returns null for an id that the layout lacks, so any of these fields may
        // hold null.
        toolbar = root.findViewById(R.id.toolbar);
        defaultWrapper = root.findViewById(R.id.normal_wrapper);
        configWrapper = root.findViewById(R.id.input_wrapper);
        // slideContainer is the same object as configWrapper, not a separate view, so a change
        // made through one field shows through the other.
        slideContainer = configWrapper;
        settingsWrapper = root.findViewById(R.id.settings_wrapper);
        introText = root.findViewById(R.id.intro_text);
        introLabel = root.findViewById(R.id.intro_label);
        tryIntro = root.findViewById(R.id.try_intro);
        statusText = root.findViewById(R.id.status_text);
        actionButton = root.findViewById(R.id.action_button);
        enableSwitchRow = root.findViewById(R.id.enable_switch_row);
        slideMaskView = root.findViewById(R.id.slide_mask_view);
        leftSlideIndicator = root.findViewById(R.id.left_slide_indicator);
        rightSlideIndicator = root.findViewById(R.id.right_slide_indicator);
        bottomSlideIndicator = root.findViewById(R.id.bottom_slide_indicator);
        enableSwitch = root.findViewById(R.id.enable_switch);
        leftSwitch = root.findViewById(R.id.left_switch);
        rightSwitch = root.findViewById(R.id.right_switch);
        bottomSwitch = root.findViewById(R.id.bottom_switch);
        tryButton = root.findViewById(R.id.try_button);
        leftSlideView = root.findViewById(R.id.left_slide_view);
        rightSlideView = root.findViewById(R.id.right_slide_view);
        bottomSlideView = root.findViewById(R.id.bottom_slide_view);
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is inflated unattached, and the caller attaches it, as
        // setContentView does. A root of any other type fails this cast with ClassCastException.
        return new SettingsBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_settings_ixvo_van, null));
    }
}
