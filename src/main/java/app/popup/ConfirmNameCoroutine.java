package app.popup;

import app.support.AppItemUtilsKt;
import app.toast.ToastUtils;
import com.draritix.appsearch.nola.R;

/**
 * Saves the edited name and the picked icon on the app item, then calls onSaved and shows a
 * success toast.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.draritix.appsearch.nola.page.main.widgets.AppEditDialog$confirm$1", f = "AppEditDialog.kt", l = {}, m = "invokeSuspend")
public final class ConfirmNameCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final AppEditParams state;
    public final String name;
    public final String iconName;

    public ConfirmNameCoroutine(String str, AppEditParams state, String str2, kotlin.coroutines.Continuation<? super ConfirmNameCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.name = str;
        this.state = state;
        this.iconName = str2;
    }

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> obj) {
        return new ConfirmNameCoroutine(this.name, this.state, this.iconName, (kotlin.coroutines.Continuation) obj).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String str = this.name;
        boolean z = true;
        // A null or empty name, or one equal to the current alias, leaves the alias untouched.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(str, this.state.app.getNameAlias()) && str != null && str.length() != 0) {
            // Typing the real app name clears the alias, so the item goes back to its original
            // label.
            if (kotlin.jvm.internal.Intrinsics.areEqual(str, this.state.app.getName())) {
                this.state.app.setNameAlias(null);
            } else {
                this.state.app.setNameAlias(str);
            }
        }
        String str2 = this.iconName;
        // z stays true for a null or empty icon name, which keeps the current icon alias.
        if (str2 != null && str2.length() != 0) {
            z = false;
        }
        if (!z) {
            this.state.app.setIconAlias(this.iconName);
        }
        AppItemUtilsKt.saveAppItem(this.state.app);
        this.state.onSaved.invoke();
        ToastUtils.showToast(R.string.edit_app_save_success, null, 0, 6);
        return kotlin.Unit.INSTANCE;
    }
}
