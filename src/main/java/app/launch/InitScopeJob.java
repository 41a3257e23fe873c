/*
 * Coroutine body with no captured state; its one action is to hand InitScopeLaunchJob to
 * CoroutineLauncher.launchMain, which starts a chain that goes on to InitScopeNestedJob through
 * launchDefault.
 */
package app.launch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util.coroutine.CoroutineLauncher;
import app.support.CoroutineUtilsKt;

@DebugMetadata(c = "com.draritix.appsearch.nola.manager.LaunchManager$initScope$1", f = "LaunchManager.kt", l = {}, m = "invokeSuspend")
public final class InitScopeJob extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public InitScopeJob(Continuation<? super InitScopeJob> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) new InitScopeJob((Continuation) completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        // A fresh instance per call, bound to the given continuation.
        return ((InitScopeJob) (Continuation) create(completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried by the resume value is rethrown before anything is launched.
        CoroutineUtilsKt.throwOnFailure(result);
        // Launched, not awaited, so this body finishes with Unit whatever the inner job does
        // later.
        CoroutineLauncher.launchMain(new InitScopeLaunchJob(null));
        return Unit.INSTANCE;
    }
}
