package app.popup;

import app.preferences.AppStorage;
import app.task.BackgroundTasks;

import java.io.File;

/**
 * Removes a picked icon file from the icon directory on a background task, off the caller's
 * thread.
 */
@tb.e_2(c = "com.draritix.appsearch.nola.page.main.widgets.AppEditDialog$show$1$4$1$1", f = "AppEditDialog.kt", l = {}, m = "invokeSuspend")
public final class DeleteIconFileCoroutine extends tb.h_2 implements zb.l_2 {
    public final String fileName;

    public DeleteIconFileCoroutine(String str, rb.d_2<? super DeleteIconFileCoroutine> continuation) {
        super(1, (rb.d_2) continuation);
        this.fileName = str;
    }

    @Override
    public final Object n(Object obj) {
        return new DeleteIconFileCoroutine(this.fileName, (rb.d_2) obj).s(pb.l_2.a);
    }

    @Override
    public final Object s(Object obj) {
        d.m_2.f(obj);
        BackgroundTasks.execute(false, new DeleteFileAction(this.fileName), 1);
        return pb.l_2.a;
    }

    public static final class DeleteFileAction extends ac.i_2 implements zb.a_2 {
        public final String fileName;

        public DeleteFileAction(String fileName) {
            super(0);
            this.fileName = fileName;
        }

        @Override
        public Object c() {
            // fileName is resolved against AppStorage.iconDir, the same directory the picker
            // broadcast refers to.
            new File(AppStorage.iconDir, this.fileName).delete();
            return pb.l_2.a;
        }
    }
}
