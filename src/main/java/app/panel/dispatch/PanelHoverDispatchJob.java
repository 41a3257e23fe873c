/*
 * Handles one hover event. It walks the panel layout with updateHoverState to find the hovered
 * item, then launches HoverStateUpdateJob to report the result. The ObjectRef created on each run
 * is the only link between the two steps; both jobs share the same holder, so the second job reads
 * whatever the walk stored.
 */
package app.panel.dispatch;

import android.view.MotionEvent;

import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelWindowLayout;

import app.util.coroutine.CoroutineLauncher;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Ref.ObjectRef;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.solletix.panel.utils.PanelWindowDispatcherUtilsKt$updatePanelWindowHoverState$1", f = "PanelWindowDispatcherUtils.kt", l = {}, m = "invokeSuspend")
public final class PanelHoverDispatchJob extends SuspendLambda implements Function1<Object, Object> {
    public final MotionEvent event;
    public final PanelWindowLayout layout;

    public PanelHoverDispatchJob(PanelWindowLayout panelWindowLayout, MotionEvent motionEvent, Continuation<? super PanelHoverDispatchJob> continuation) {
        super(1, (Continuation) continuation);
        this.layout = panelWindowLayout;
        this.event = motionEvent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A new holder for each event, so an item hovered on an earlier event can never show up in
        // this one.
        ObjectRef hoverRef = new ObjectRef();
        PanelWindowLayout layout = this.layout;
        MotionEvent event = this.event;
        try {
            PanelWindowDispatcherUtilsKt.updateHoverState(layout, event, hoverRef);
        } catch (Throwable e) {
            // a failed hover lookup leaves the reference as it is
        }
        // Launched even after a failed walk, so listeners still hear of an empty or partial
        // result.
        CoroutineLauncher.launch(new HoverStateUpdateJob(hoverRef, null));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object completion) {
        return new PanelHoverDispatchJob(this.layout, this.event, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}
