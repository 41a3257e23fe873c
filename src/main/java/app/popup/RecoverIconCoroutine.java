package app.popup;

import app.preferences.CacheDirs;
import app.support.AppItemUtilsKt;
import app.task.BackgroundTasks;
import app.toast.ToastUtils;
import com.draritix.appsearch.nola.R;

import java.io.File;

/**
 * Removes the icon alias, saves, and reports success; the custom icon file is deleted afterwards
 * on a background task.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.draritix.appsearch.nola.page.main.widgets.AppEditDialog$recoverIcon$1", f = "AppEditDialog.kt", l = {}, m = "invokeSuspend")
public final class RecoverIconCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final AppEditParams state;

    public RecoverIconCoroutine(AppEditParams state, kotlin.coroutines.Continuation<? super RecoverIconCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.state = state;
    }

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        return new RecoverIconCoroutine(this.state, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Deletes the custom icon file named by the alias the app had before the recover.
    public static final class IconFileDeleter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final String iconAlias;

        public IconFileDeleter(String iconAlias) {
            super(0);
            this.iconAlias = iconAlias;
        }

        @Override
        public Object invoke() {
            new File(CacheDirs.aliasIconDir, this.iconAlias).delete();
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The alias is cleared and saved before the file is deleted, so the item never points to a
        // missing file; the file name is taken first, as getIconFile needs the alias.
        String iconAlias = this.state.app.getIconAlias();
        this.state.app.setIconAlias(null);
        AppItemUtilsKt.saveAppItem(this.state.app);
        this.state.onSaved.invoke();
        ToastUtils.showToast(R.string.edit_app_recover_success, null, 0, 6);
        BackgroundTasks.execute(false, new IconFileDeleter(iconAlias), 1);
        return kotlin.Unit.INSTANCE;
    }
}
