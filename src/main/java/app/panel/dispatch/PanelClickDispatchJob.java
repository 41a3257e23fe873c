/*
 * Delivers a click by running dispatchClick over the panel layout's view tree with the stored
 * motion event. The layout and event are fixed at construction, and invoke copies them into a
 * fresh job for each completion before running the body at once.
 */
package app.panel.dispatch;

import android.view.MotionEvent;

import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelWindowLayout;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.solletix.panel.utils.PanelWindowDispatcherUtilsKt$dispatchPanelWindowClickListener$1", f = "PanelWindowDispatcherUtils.kt", l = {}, m = "invokeSuspend")
public final class PanelClickDispatchJob extends SuspendLambda implements Function1<Object, Object> {
    public final MotionEvent event;
    public final PanelWindowLayout layout;

    public PanelClickDispatchJob(PanelWindowLayout panelWindowLayout, MotionEvent motionEvent, Continuation<? super PanelClickDispatchJob> continuation) {
        super(1, (Continuation) continuation);
        this.layout = panelWindowLayout;
        this.event = motionEvent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only hover views whose hovered flag is already set receive the click, so clicks depend
        // on the flags that an earlier hover pass stored.
        PanelWindowDispatcherUtilsKt.dispatchClick(this.layout, this.event);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object completion) {
        return new PanelClickDispatchJob(this.layout, this.event, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}
