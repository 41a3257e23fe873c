/*
 * Coroutine block that requests the Play review prompt for an activity by running a
 * RateViewRequest through SafeCall.runDefault. Both invoke and invokeSuspend make that same call,
 * with arguments false and 1, and return Unit.
 */
package app.preferences;

import android.app.Activity;

import helper.SafeCall;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.draritix.appsearch.nola.utils.RateViewUtils$show$1", f = "RateViewUtils.kt", l = {}, m = "invokeSuspend")
public final class RateViewAction extends SuspendLambda implements Function1 {
    // Kept for the block's lifetime and given to each RateViewRequest it creates.
    public final Activity activity;

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        Activity activity = this.activity;
        new RateViewAction(activity, continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        SafeCall.runDefault(false, new RateViewRequest(activity), 1);
        return unit;
    }

    public RateViewAction(Activity activity, Continuation<? super RateViewAction> continuation) {
        super(1, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before any review request is made.
        ResultKt.throwOnFailure(obj);
        SafeCall.runDefault(false, new RateViewRequest(this.activity), 1);
        return Unit.INSTANCE;
    }
}
