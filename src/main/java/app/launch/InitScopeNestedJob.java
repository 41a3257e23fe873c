/*
 * Final step of the launch chain started from InitScopeJob: once launched by InitScopeLaunchJob,
 * its body only checks the resume value and completes with Unit, launching nothing further.
 */
package app.launch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.support.CoroutineUtilsKt;

@DebugMetadata(c = "com.draritix.appsearch.nola.manager.LaunchManager$initScope$1$1$1", f = "LaunchManager.kt", l = {}, m = "invokeSuspend")
public final class InitScopeNestedJob extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    // No captured values, so every instance behaves the same.
    public InitScopeNestedJob(Continuation<? super InitScopeNestedJob> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) new InitScopeNestedJob((Continuation) completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        // A fresh instance per call, bound to the given continuation.
        return ((InitScopeNestedJob) (Continuation) create(completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here; otherwise the job completes at once.
        CoroutineUtilsKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
