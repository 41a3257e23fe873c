/*
 * Wraps a call to PanelSlideWindowUtils.showPanelSlideWindow(false) as a one-argument suspend
 * lambda with no suspension points. invokeSuspend first passes the resume result to
 * throwOnFailure, then makes the window call. invoke performs the same two steps itself with Unit
 * as the result, so the window call runs synchronously inside invoke.
 */
package app.panelslide;

import kotlin.jvm.functions.Function1;

import app.support.CoroutineUtilsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.solletix.panelslide.PanelSlideWindowUtilsKt$backgroundShowPanelSlideWindow$1", f = "PanelSlideWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class ShowPanelSlideBackgroundCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public ShowPanelSlideBackgroundCoroutine(Continuation<? super ShowPanelSlideBackgroundCoroutine> continuation) {
        // Arity 1 because the lambda's only parameter is the continuation.
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtilsKt.throwOnFailure(result);
        PanelSlideWindowUtils.showPanelSlideWindow(false);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object completion) {
        Continuation continuation = (Continuation) completion;
        new ShowPanelSlideBackgroundCoroutine(continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineUtilsKt.throwOnFailure(unit);
        PanelSlideWindowUtils.showPanelSlideWindow(false);
        return unit;
    }
}
