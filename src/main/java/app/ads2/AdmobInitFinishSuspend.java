/*
 * Coroutine body that sends a local broadcast with action "admob_init_finish_action" through
 * LocalBroadcastManager. It uses the application context from AppContextHolder, so receivers
 * registered in the same process learn that the ad SDK has started. AdmobInitListener launches it
 * on the main thread. invoke builds a fresh instance bound to the given continuation and runs its
 * body at once, since the body never suspends.
 */
package app.ads2;

import android.content.Intent;

import app.context.AppContextHolder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

/**
 * Notify other listeners that Admob SDK is initialized.
 */
@DebugMetadata(c = "com.draritix.ads.Ads$dispatchAdmobInitListener$1", f = "Ads.kt", l = {}, m = "invokeSuspend")
public final class AdmobInitFinishSuspend extends SuspendLambda implements Function1<Object, Object> {

    public AdmobInitFinishSuspend(Continuation<? super AdmobInitFinishSuspend> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result passed in by the coroutine machinery before any broadcast goes
        // out.
        ResultKt.throwOnFailure(obj);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(AppContextHolder.get());
        Intent intent = new Intent("admob_init_finish_action");
        broadcasts.sendBroadcast(intent);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object completion) {
        Continuation continuation = (Continuation) completion;
        AdmobInitFinishSuspend suspend = new AdmobInitFinishSuspend(continuation);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }
}
