/*
 * Coroutine body that loads the keyboard theme colors through KeyboardTheme.loadColors. Both entry
 * points do the same work. invokeSuspend first rethrows a failed result, while invoke runs the
 * load directly without going through invokeSuspend.
 */
package app.appsearch.icons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import app.support.CoroutineUtilsKt;

import app.theme.KeyboardTheme;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.main.utils.MainInflateCache$get$1", f = "MainInflateCache.kt", l = {}, m = "invokeSuspend")
public final class PrewarmInflateCache extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {

    public PrewarmInflateCache(Continuation<? super PrewarmInflateCache> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        new PrewarmInflateCache((Continuation) continuation);
        Unit unit = Unit.INSTANCE;

        CoroutineUtilsKt.throwOnFailure(unit);
        // The load runs on whatever thread calls invoke; no dispatcher switch happens here.
        KeyboardTheme.loadColors();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtilsKt.throwOnFailure(result);
        KeyboardTheme.loadColors();
        return Unit.INSTANCE;
    }
}
