package app.mimetec;

import kotlin.jvm.functions.Function1;

import app.support.CoroutineUtilsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.floating.FloatingWindow;
import app.floating.FloatingWindowConfig;

import kotlin.Unit;

@DebugMetadata(
        c = "com.draritix.appsearch.nola.page.ixvovan.window.mimetec.MimeTecWindowUtilsKt$show$1",
        f = "MimeTecWindowUtils.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MimeTecShowContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public MimeTecShowContinuation(int left, int top, int right, int bottom, Continuation<? super MimeTecShowContinuation> completion) {
        super(1, (Continuation) completion);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public Object invoke(Object completion) {
        // Runs the body on a new instance bound to the given completion and returns Unit without
        // suspending.
        MimeTecShowContinuation continuation = new MimeTecShowContinuation(left, top, right, bottom, (Continuation) completion);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineUtilsKt.throwOnFailure($result);

        FloatingWindow floatingWindow = new FloatingWindow();
        // The config takes the bounds as top, right, bottom, left, not the field order, and uses
        // the left value as its string tag.
        floatingWindow.setConfig(new FloatingWindowConfig(top, right, bottom, left, false, false, true, false, false, 0, 0, String.valueOf(left), true, true));
        floatingWindow.show();
        return Unit.INSTANCE;
    }
}
