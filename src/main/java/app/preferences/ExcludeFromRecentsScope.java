package app.preferences;

import android.app.ActivityManager;

import java.util.List;

import helper.SafeCall;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.draritix.appsearch.nola.utils.ApplicationUtilsKt$excludeFromRecent$1$1", f = "ApplicationUtils.kt", l = {}, m = "invokeSuspend")
public final class ExcludeFromRecentsScope extends SuspendLambda implements Function1 {
    public final List<ActivityManager.AppTask> tasks;

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        List<ActivityManager.AppTask> list = tasks;
        new ExcludeFromRecentsScope(list, continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // invoke does the same work as invokeSuspend directly, without going through create. Keep
        // both paths in step.
        SafeCall.runDefault(false, new ExcludeFromRecentsTask(list), 1);
        return unit;
    }

    public ExcludeFromRecentsScope(List<ActivityManager.AppTask> list, Continuation<? super ExcludeFromRecentsScope> continuation) {
        super(1, (Continuation) continuation);
        this.tasks = list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SafeCall.runDefault(false, new ExcludeFromRecentsTask(this.tasks), 1);
        return Unit.INSTANCE;
    }
}
