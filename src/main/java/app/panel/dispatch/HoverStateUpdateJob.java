/*
 * Reports the outcome of one hover pass to the shared PanelWindowState instance. It reads the view
 * that updateHoverState left in hoverRef. An alphabet item passes its label text to onTextChanged,
 * and when that text differs from the stored one it stores the text and launches HoverStateSaveJob
 * if the state is attached. Any other result reports through onHoveredChanged whether some view
 * was hovered at all.
 */
package app.panel.dispatch;

import android.widget.TextView;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelTouchHoverView;

import app.util.coroutine.CoroutineLauncher;

import kotlin.jvm.functions.Function1;

import hover.PanelWindowState;
import hover.HoverStateSaveJob;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref.ObjectRef;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.solletix.panel.utils.PanelWindowDispatcherUtilsKt$updatePanelWindowHoverState$1$2", f = "PanelWindowDispatcherUtils.kt", l = {}, m = "invokeSuspend")
public final class HoverStateUpdateJob extends SuspendLambda implements Function1<Object, Object> {
    // Shared holder filled by the tree walk in PanelHoverDispatchJob; its element is null when no
    // item reported hover.
    public final ObjectRef hoverRef;

    public HoverStateUpdateJob(ObjectRef objectRef, Continuation<? super HoverStateUpdateJob> continuation) {
        super(1, (Continuation) continuation);
        this.hoverRef = objectRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PanelTouchHoverView panelTouchHoverView = (PanelTouchHoverView) this.hoverRef.element;
        if (panelTouchHoverView != null && panelTouchHoverView.getId() == R.id.alphabet_item) {
            TextView textView = panelTouchHoverView == null ? null : (TextView) panelTouchHoverView.findViewById(R.id.text_view);
            PanelWindowState state = PanelWindowState.instance;
            if (state != null) {
                CharSequence rawText = textView == null ? null : textView.getText();
                // String.valueOf turns a missing text view or text into the string "null", so text
                // is never a null reference.
                String text = String.valueOf(rawText);
                Function1<String, Unit> onTextChanged = state.onTextChanged;
                if (onTextChanged != null) {
                    onTextChanged.invoke(text);
                }
                // The callback fires on every pass, but storing and saving happen only on a
                // change: hovering "B" on two events in a row saves once.
                if (!Intrinsics.areEqual(state.text, text)) {
                    state.text = text;
                    if (state.isAttached()) {
                        CoroutineLauncher.launch(new HoverStateSaveJob(state, null));
                    }
                }
            }
        } else {
            PanelWindowState otherState = PanelWindowState.instance;
            if (otherState != null) {
                Function1<Boolean, Unit> onHoveredChanged = otherState.onHoveredChanged;
                if (onHoveredChanged != null) {
                    // True when another item is hovered, false when none is.
                    onHoveredChanged.invoke(panelTouchHoverView != null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object completion) {
        // Builds a new job bound to the given completion and runs its body at once, passing Unit
        // as the success result.
        return new HoverStateUpdateJob(this.hoverRef, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}
