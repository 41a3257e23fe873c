package app.popup;

import app.support.AppItemUtilsKt;
import app.task.BackgroundTasks;
import app.toast.ToastUtils;
import com.draritix.appsearch.nola.R;

/**
 * Removes the icon alias, saves, and reports success; the custom icon file is deleted afterwards
 * on a background task.
 */
@tb.e_2(c = "com.draritix.appsearch.nola.page.main.widgets.AppEditDialog$recoverIcon$1", f = "AppEditDialog.kt", l = {}, m = "invokeSuspend")
public final class RecoverIconCoroutine extends tb.h_2 implements zb.l_2 {
    public final AppEditParams state;

    public RecoverIconCoroutine(AppEditParams state, rb.d_2<? super RecoverIconCoroutine> continuation) {
        super(1, (rb.d_2) continuation);
        this.state = state;
    }

    @Override
    public final Object n(Object obj) {
        return new RecoverIconCoroutine(this.state, (rb.d_2) obj).s(pb.l_2.a);
    }

    // Deletes the file that getIconFile points to for this app.
    public static final class IconFileDeleter extends ac.i_2 implements zb.a_2 {
        public final AppEditParams state;

        public IconFileDeleter(AppEditParams state) {
            super(0);
            this.state = state;
        }

        @Override
        public Object c() {
            AppItemUtilsKt.getIconFile(this.state.app).delete();
            return pb.l_2.a;
        }
    }

    @Override
    public final Object s(Object obj) {
        d.m_2.f(obj);
        // The alias is cleared and saved before the file is deleted, so the item never points to a
        // missing file.
        this.state.app.setIconAlias(null);
        AppItemUtilsKt.saveAppItem(this.state.app);
        this.state.onSaved.c();
        ToastUtils.showToast(R.string.edit_app_recover_success, null, 0, 6);
        BackgroundTasks.execute(false, new IconFileDeleter(this.state), 1);
        return pb.l_2.a;
    }
}
