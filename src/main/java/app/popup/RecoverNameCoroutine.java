package app.popup;

import app.support.AppItemUtilsKt;
import app.toast.ToastUtils;
import com.draritix.appsearch.nola.R;

/**
 * Removes the name alias so the app's own name is shown again, then saves and notifies.
 */
@tb.e_2(c = "com.draritix.appsearch.nola.page.main.widgets.AppEditDialog$recoverName$1", f = "AppEditDialog.kt", l = {}, m = "invokeSuspend")
public final class RecoverNameCoroutine extends tb.h_2 implements zb.l_2 {
    public final AppEditParams state;

    public RecoverNameCoroutine(AppEditParams state, rb.d_2<? super RecoverNameCoroutine> continuation) {
        super(1, (rb.d_2) continuation);
        this.state = state;
    }

    @Override
    public final Object n(Object obj) {
        return new RecoverNameCoroutine(this.state, (rb.d_2) obj).s(pb.l_2.a);
    }

    @Override
    public final Object s(Object obj) {
        d.m_2.f(obj);
        this.state.app.setNameAlias(null);
        AppItemUtilsKt.saveAppItem(this.state.app);
        this.state.onSaved.c();
        ToastUtils.showToast(R.string.edit_app_recover_success, null, 0, 6);
        return pb.l_2.a;
    }
}
