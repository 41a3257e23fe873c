/*
 * Applies the edit dialog's result to the app. It updates the name alias and the icon alias from
 * the values passed in, then saves the item, runs onSaved and shows a success toast. invoke builds
 * a fresh copy bound to the completion and runs its body directly.
 */
package app.popup;

import app.support.AppItemUtilsKt;
import app.toast.ToastUtils;
import com.draritix.appsearch.nola.R;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.draritix.appsearch.nola.page.main.widgets.AppEditDialog$confirm$1", f = "AppEditDialog.kt", l = {}, m = "invokeSuspend")
public final class ConfirmNameCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final AppEditParams state;
    public final String name;
    public final String iconName;

    public ConfirmNameCoroutine(String name, AppEditParams state, String iconName, kotlin.coroutines.Continuation<? super ConfirmNameCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.name = name;
        this.state = state;
        this.iconName = iconName;
    }

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        return new ConfirmNameCoroutine(this.name, this.state, this.iconName, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        String newName = this.name;
        boolean iconNameEmpty = true;
        // The name changes only when it is non-empty and differs from the current alias. Typing
        // the app's real name clears the alias. Example with app name "Mail" and alias "Post":
        // "Mail" sets the alias to null, "Inbox" sets it to "Inbox", and "" or null leaves "Post"
        // unchanged.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(newName, this.state.app.getNameAlias()) && newName != null && newName.length() != 0) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(newName, this.state.app.getName())) {
                this.state.app.setNameAlias(null);
            } else {
                this.state.app.setNameAlias(newName);
            }
        }
        String newIconName = this.iconName;
        // iconNameEmpty stays true for a null or empty icon name, which keeps the current icon alias.
        if (newIconName != null && newIconName.length() != 0) {
            iconNameEmpty = false;
        }
        if (!iconNameEmpty) {
            this.state.app.setIconAlias(this.iconName);
        }
        // The item is saved even when neither alias changed. The callback and the toast run after
        // the save, in that order.
        AppItemUtilsKt.saveAppItem(this.state.app);
        this.state.onSaved.invoke();
        ToastUtils.showToast(R.string.edit_app_save_success, null, 0, 6);
        return kotlin.Unit.INSTANCE;
    }
}
