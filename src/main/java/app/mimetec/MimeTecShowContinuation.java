/*
 * A suspend lambda that builds a floating window and shows it. The window is configured from a
 * layout id, a gravity and x and y values. invoke creates a fresh instance bound to the given
 * continuation and runs its body at once. The body has no suspension points, so one call always
 * finishes and returns Unit.
 */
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
    public final int layoutId;

    public final int gravity;

    public final int x;

    public final int y;

    public MimeTecShowContinuation(int layoutId, int gravity, int x, int y, Continuation<? super MimeTecShowContinuation> completion) {
        super(1, (Continuation) completion);
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.x = x;
        this.y = y;
    }

    @Override
    public Object invoke(Object completion) {
        // Each call gets its own instance tied to the caller's continuation. Passing Unit as the
        // result means the failure check in the body has nothing to rethrow.
        MimeTecShowContinuation continuation = new MimeTecShowContinuation(layoutId, gravity, x, y, (Continuation) completion);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the result before any window is created.
        CoroutineUtilsKt.throwOnFailure(result);

        FloatingWindow floatingWindow = new FloatingWindow();
        // The config takes gravity, x, y, then the layout, and uses the layout id as its string
        // tag.
        floatingWindow.setConfig(new FloatingWindowConfig(gravity, x, y, layoutId, false, false, true, false, false, 0, 0, String.valueOf(layoutId), true, true));
        // show comes after setConfig, so the window is shown with the config built from this
        // lambda's fields.
        floatingWindow.show();
        return Unit.INSTANCE;
    }
}
