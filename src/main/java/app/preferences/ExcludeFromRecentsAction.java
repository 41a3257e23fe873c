/*
 * Coroutine block that fetches this app's tasks from the ActivityManager and hands the list to
 * ExcludeFromRecentsScope, launched on the UI scope. The tasks are read here and changed in the
 * launched block, which this block does not wait for. When the service is missing or is not an
 * ActivityManager, it returns Unit without launching anything.
 */
package app.preferences;

import android.content.Context;
import android.app.ActivityManager;

import java.util.List;

import app.util.coroutine.CoroutineLauncher;
import app.context.AppContextHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.draritix.appsearch.nola.utils.ApplicationUtilsKt$excludeFromRecent$1", f = "ApplicationUtils.kt", l = {}, m = "invokeSuspend")
public final class ExcludeFromRecentsAction extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    // Builds a fresh block bound to completion. There is no captured state to copy.
    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) new ExcludeFromRecentsAction((Continuation) completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        // Calling invoke runs create and then the body at once, with Unit as the result.
        return ((ExcludeFromRecentsAction) (Continuation) create(completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ExcludeFromRecentsAction(Continuation<? super ExcludeFromRecentsAction> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming value is a failure result. Unit passes.
        ResultKt.throwOnFailure(result);
        Object service = AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager manager;
        // The instanceof test covers both a null service and a service of another type.
        if (service instanceof ActivityManager) {
            manager = (ActivityManager) service;
        } else {
            manager = null;
        }
        if (manager == null) {
            return Unit.INSTANCE;
        }
        List<ActivityManager.AppTask> recentTasks = manager.getAppTasks();
        // The list is passed on as fetched. An empty list means ExcludeFromRecentsTask finds no
        // first task and changes nothing.
        CoroutineLauncher.launchUiScope(new ExcludeFromRecentsScope(recentTasks, null));
        return Unit.INSTANCE;
    }
}
