package app.launch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.support.CoroutineUtilsKt;

@DebugMetadata(c = "com.draritix.appsearch.nola.manager.LaunchManager$initScope$1$1$1", f = "LaunchManager.kt", l = {}, m = "invokeSuspend")
public final class InitScopeNestedJob extends SuspendLambda implements Function1 {
    public InitScopeNestedJob(Continuation<? super InitScopeNestedJob> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj) {
        // A fresh instance per call; the argument only supplies the continuation.
        return new InitScopeNestedJob((Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtilsKt.throwOnFailure(obj);
        // Reading the field makes sure the holder class is initialized.
        int value = LaunchState.value;
        // The value read above is unused; only the side effect of the read matters.
        return Unit.INSTANCE;
    }
}
