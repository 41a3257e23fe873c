/*
 * Deletes one named file from the alias icon directory. The coroutine body passes a
 * DeleteFileAction to BackgroundTasks.execute, and that action removes the file.
 * EditDialogCancelListener launches it for an icon that was picked in a cancelled edit.
 */
package app.popup;

import app.preferences.CacheDirs;
import app.task.BackgroundTasks;

import java.io.File;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.draritix.appsearch.nola.page.main.widgets.AppEditDialog$show$1$4$1$1", f = "AppEditDialog.kt", l = {}, m = "invokeSuspend")
public final class DeleteIconFileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final String fileName;

    public DeleteIconFileCoroutine(String fileName, kotlin.coroutines.Continuation<? super DeleteIconFileCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.fileName = fileName;
    }

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        return new DeleteIconFileCoroutine(this.fileName, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // This body only hands the action over; the file work is done inside DeleteFileAction.
        BackgroundTasks.execute(false, new DeleteFileAction(this.fileName), 1);
        return kotlin.Unit.INSTANCE;
    }

    // Keeps only the file name. The path is built from CacheDirs.aliasIconDir when invoke runs,
    // and the boolean returned by File.delete is dropped, so a file that is missing or cannot be
    // deleted is not reported.
    public static final class DeleteFileAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final String fileName;

        public DeleteFileAction(String fileName) {
            super(0);
            this.fileName = fileName;
        }

        @Override
        public Object invoke() {
            // fileName is resolved against CacheDirs.aliasIconDir, the same directory the picker
            // broadcast refers to.
            new File(CacheDirs.aliasIconDir, this.fileName).delete();
            return kotlin.Unit.INSTANCE;
        }
    }
}
