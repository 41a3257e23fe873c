package app.popup;

import app.support.AppItemUtilsKt;
import app.task.BackgroundTasks;
import app.toast.ToastUtils;
import com.draritix.appsearch.nola.R;

/**
 * Removes the icon alias, saves, and reports success; the custom icon file is deleted afterwards
 * on a background task.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.draritix.appsearch.nola.page.main.widgets.AppEditDialog$recoverIcon$1", f = "AppEditDialog.kt", l = {}, m = "invokeSuspend")
public final class RecoverIconCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1 {
    public final AppEditParams state;

    public RecoverIconCoroutine(AppEditParams state, kotlin.coroutines.Continuation<? super RecoverIconCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        return new RecoverIconCoroutine(this.state, (kotlin.coroutines.Continuation) obj).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Deletes the file that getIconFile points to for this app.
    public static final class IconFileDeleter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final AppEditParams state;

        public IconFileDeleter(AppEditParams state) {
            super(0);
            this.state = state;
        }

        @Override
        public Object invoke() {
            AppItemUtilsKt.getIconFile(this.state.app).delete();
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The alias is cleared and saved before the file is deleted, so the item never points to a
        // missing file.
        this.state.app.setIconAlias(null);
        AppItemUtilsKt.saveAppItem(this.state.app);
        this.state.onSaved.invoke();
        ToastUtils.showToast(R.string.edit_app_recover_success, null, 0, 6);
        BackgroundTasks.execute(false, new IconFileDeleter(this.state), 1);
        return kotlin.Unit.INSTANCE;
    }
}
