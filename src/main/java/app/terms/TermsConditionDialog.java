/*
 * Bottom sheet that keeps its start button disabled and greyed out until its checkbox is checked.
 * It inflates the terms layout and turns the terms and privacy labels inside the description into
 * tappable links. The start button's clicks go to RemoveClickListener kind 0, which starts
 * TermsDelayedLaunch only when the box is checked. Checkbox changes go to SwitchCheckListener,
 * which is given this dialog.
 */
package app.terms;

import android.text.Spanned;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.draritix.appsearch.nola.R;

import app.support.ResourceUtils;

import app.ellatro.SwitchCheckListener;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.color.ColorResolver;

public final class TermsConditionDialog extends BottomSheetDialogFragment
{
    public static final int DEFAULT_STATE;
    /**
     * Set in onCreateView and read by onViewCreated and updateButtonState. Both throw while it is
     * still null, so neither may run before the view is created.
     */
    public View rootView;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public View
    onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        final View inflate = layoutInflater.inflate(R.layout.dialog_terms_condition, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.dialog_terms_condition, container, false)");
        this.rootView = inflate;
        return inflate;
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        final View rootView = this.rootView;
        if (rootView != null) {
            final TextView textView = (TextView)rootView.findViewById(R.id.terms_desc);
            final View rootView2 = this.rootView;
            if (rootView2 != null) {
                final CheckBox checkBox = (CheckBox)rootView2.findViewById(R.id.checkbox);
                final View rootView3 = this.rootView;
                if (rootView3 != null) {
                    final CardView cardView = (CardView)rootView3.findViewById(R.id.start_button);
                    final String termsLabel = ResourceUtils.getString(R.string.terms_service);
                    final String privacyLabel = ResourceUtils.getString(R.string.privacy_policy);
                    final String appName = ResourceUtils.getString(R.string.app_name);
                    // The labels are inserted as plain text here and then searched for again below
                    // to place the links.
                    final String description = this.getString(R.string.terms_dialog_desc, appName, appName, termsLabel, privacyLabel);
                    final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(description);
                    final URLSpan termsLink = new URLSpan("https://terms-pages.example/terms.html");
                    // Each link covers the first case-sensitive occurrence of its label, from the
                    // found index to that index plus the label length. For example, a label of
                    // length 13 found at 40 gets a span from 40 to 53.
                    final int termsStart = StringsKt.indexOf(spannableStringBuilder, termsLabel, 0, false);
                    final int termsIndex = StringsKt.indexOf(spannableStringBuilder, termsLabel, 0, false);
                    spannableStringBuilder.setSpan(termsLink, termsStart, termsLabel.length() + termsIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    final URLSpan privacyLink = new URLSpan("https://terms-pages.example/privacy.html");
                    final int privacyStart = StringsKt.indexOf(spannableStringBuilder, privacyLabel, 0, false);
                    final int privacyIndex = StringsKt.indexOf(spannableStringBuilder, privacyLabel, 0, false);
                    spannableStringBuilder.setSpan(privacyLink, privacyStart, privacyLabel.length() + privacyIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableStringBuilder);
                    // LinkMovementMethod makes the URLSpans respond to taps. Without it, the links
                    // would show but not open.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    // Besides the button being disabled while unchecked, the listener rechecks the
                    // checkbox at click time.
                    cardView.setOnClickListener(new RemoveClickListener(checkBox, this));
                    checkBox.setOnCheckedChangeListener(new SwitchCheckListener(this));
                    // Sets the initial button state from the checkbox before any change event
                    // arrives.
                    this.updateButtonState();
                    return;
                }
                // Reached only when rootView is null, as with an unset Kotlin lateinit property.
                // The call itself throws, so the following throw never runs.
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
    }
    
    public final void updateButtonState() {
        final View rootView = this.rootView;
        if (rootView != null) {
            // The button state is derived from the checkbox each time rather than stored.
            final boolean checked = ((CheckBox)rootView.findViewById(R.id.checkbox)).isChecked();
            final View rootView2 = this.rootView;
            if (rootView2 != null) {
                final CardView cardView = (CardView)rootView2.findViewById(R.id.start_button);
                // A disabled card receives no clicks, so an unchecked box leaves the start button
                // inert. The color change shows the same state visually.
                cardView.setEnabled(checked);
                int colorRes;
                if (checked) {
                    colorRes = R.color.colorSecondary;
                }
                else {
                    colorRes = R.color.recommend_divider;
                }
                cardView.setCardBackgroundColor(ColorResolver.resolveColor(colorRes, null, 1));
                return;
            }
        }
        // A null rootView at either read reaches this throw.
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }
}
