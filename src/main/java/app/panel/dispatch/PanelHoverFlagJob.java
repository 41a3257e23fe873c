/*
 * Stores a hover flag on one PanelTouchHoverView and notifies its TouchHoverListener only when the
 * flag actually changes. updateHoverState launches one of these jobs for each hover view on every
 * event, so views whose flag stays the same trigger no callback.
 */
package app.panel.dispatch;

import android.view.View;

import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelTouchHoverView;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.solletix.panel.utils.PanelWindowDispatcherUtilsKt$updatePanelWindowHoverStateInternal$1", f = "PanelWindowDispatcherUtils.kt", l = {}, m = "invokeSuspend")
public final class PanelHoverFlagJob extends SuspendLambda implements Function1<Object, Object> {
    public final boolean hovered;
    public final View view;

    public PanelHoverFlagJob(View view, boolean hovered, Continuation<? super PanelHoverFlagJob> continuation) {
        super(1, (Continuation) continuation);
        this.view = view;
        this.hovered = hovered;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast requires a PanelTouchHoverView; updateHoverState only passes views that have
        // passed that instanceof check.
        PanelTouchHoverView hoverView = (PanelTouchHoverView) this.view;
        boolean hovered = this.hovered;
        boolean old = hoverView.hovered;
        hoverView.hovered = hovered;
        // A flag that goes from false to true calls onHoverChanged(true); a flag that goes from
        // true to true calls nothing.
        if (old != hovered) {
            PanelTouchHoverView.TouchHoverListener listener = hoverView.hoverListener;
            if (listener != null) {
                listener.onHoverChanged(hoverView.hovered);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object completion) {
        return new PanelHoverFlagJob(this.view, this.hovered, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}
