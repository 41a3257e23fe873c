/*
 * Clears the app's name alias, saves the item, runs onSaved and shows the recover toast, in that
 * order. The icon alias is left unchanged. There is no check on the current alias, so the save
 * also runs when no alias was set.
 */
package app.popup;

import app.support.AppItemUtilsKt;
import app.toast.ToastUtils;
import com.draritix.appsearch.nola.R;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.draritix.appsearch.nola.page.main.widgets.AppEditDialog$recoverName$1", f = "AppEditDialog.kt", l = {}, m = "invokeSuspend")
public final class RecoverNameCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final AppEditParams state;

    public RecoverNameCoroutine(AppEditParams state, kotlin.coroutines.Continuation<? super RecoverNameCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.state = state;
    }

    // The body runs at once, in a fresh copy bound to the given completion.
    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        return new RecoverNameCoroutine(this.state, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.state.app.setNameAlias(null);
        AppItemUtilsKt.saveAppItem(this.state.app);
        this.state.onSaved.invoke();
        ToastUtils.showToast(R.string.edit_app_recover_success, null, 0, 6);
        return kotlin.Unit.INSTANCE;
    }
}
