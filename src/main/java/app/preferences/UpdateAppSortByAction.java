package app.preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.draritix.appsearch.nola.utils.PreferenceUtilsKt$updateAppSortBy$2", f = "PreferenceUtils.kt", l = {}, m = "invokeSuspend")
public final class UpdateAppSortByAction extends SuspendLambda implements Function2 {
    public Object preferences;
    public final int sortBy;

    @Override
    public Object invoke(Object obj, Object obj1) {
        w0.a_2 mutablePreferences = (w0.a_2) obj;
        Continuation continuation = (Continuation) obj1;
        int sortBy = this.sortBy;
        // A fresh instance per call keeps the preferences field unshared between runs. The write
        // that follows does not go through invokeSuspend.
        UpdateAppSortByAction updateAppSortByAction = new UpdateAppSortByAction(sortBy, continuation);
        updateAppSortByAction.preferences = mutablePreferences;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        ((w0.a_2) updateAppSortByAction.preferences).d(PreferenceUtilsKt.appSortBy, new Integer(sortBy));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        w0.a_2 mutablePreferences = (w0.a_2) this.preferences;
        w0.d_2.a_2 key = PreferenceUtilsKt.appSortBy;
        int sortBy = this.sortBy;
        // The value is stored boxed as an Integer, so the appSortBy key has to accept an Integer.
        mutablePreferences.d(key, new Integer(sortBy));
        return Unit.INSTANCE;
    }

    public UpdateAppSortByAction(int sortBy, Continuation<? super UpdateAppSortByAction> continuation) {
        super(2, (Continuation) continuation);
        this.sortBy = sortBy;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        UpdateAppSortByAction updateAppSortByAction = new UpdateAppSortByAction(this.sortBy, (Continuation) continuation);
        updateAppSortByAction.preferences = obj;
        return (Continuation<Unit>) (Continuation) updateAppSortByAction;
    }
}
