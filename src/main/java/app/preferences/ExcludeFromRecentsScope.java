/*
 * Runs ExcludeFromRecentsTask on the task list it was given, from the UI scope that
 * ExcludeFromRecentsAction launches. The first app task then gets the excludeFromRecents value
 * read at that moment. It returns Unit whether the change succeeds or not.
 */
package app.preferences;

import android.app.ActivityManager;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.draritix.appsearch.nola.utils.ApplicationUtilsKt$excludeFromRecent$1$1", f = "ApplicationUtils.kt", l = {}, m = "invokeSuspend")
public final class ExcludeFromRecentsScope extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    // Captured at construction and passed to every copy that create makes.
    public final List<ActivityManager.AppTask> tasks;

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) new ExcludeFromRecentsScope(tasks, (Continuation) completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        return ((ExcludeFromRecentsScope) (Continuation) create(completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ExcludeFromRecentsScope(List<ActivityManager.AppTask> list, Continuation<? super ExcludeFromRecentsScope> continuation) {
        super(1, (Continuation) continuation);
        this.tasks = list;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A failure to change the task is ignored.
        try {
            // Catching Throwable also absorbs errors from the settings read or from a null list,
            // not only from setExcludeFromRecents.
            new ExcludeFromRecentsTask(this.tasks).invoke();
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }
}
