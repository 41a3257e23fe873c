/*
 * Carries a toast's resource id, text and duration into a coroutine so the toast can be shown from
 * code off the main thread. ToastUtils.showToast builds it with a null continuation and hands it
 * to CoroutineLauncher.launch. When run, invokeSuspend checks the resume result and then calls
 * ToastUtils.displayToast with the captured values.
 */
package app.toast;

import kotlin.jvm.functions.Function1;

import app.support.CoroutineUtilsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.draritix.universe.ui.utils.ToastUtilsKt$toast$1", f = "ToastUtils.kt", l = {}, m = "invokeSuspend")
public final class ShowToastCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final int messageResId;
    public final String messageText;
    public final int duration;

    public ShowToastCoroutine(int messageResId, String messageText, int duration, Continuation<? super ShowToastCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.messageResId = messageResId;
        this.messageText = messageText;
        this.duration = duration;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtilsKt.throwOnFailure(result);
        ToastUtils.displayToast(this.messageResId, this.messageText, this.duration);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Continuation<? super Unit> completion) {
        // invoke binds a fresh copy to the given continuation and runs its body right away,
        // returning Unit once displayToast returns.
        ShowToastCoroutine toastCoroutine = new ShowToastCoroutine(this.messageResId, this.messageText, this.duration, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        toastCoroutine.invokeSuspend(unit);
        return unit;
    }
}
