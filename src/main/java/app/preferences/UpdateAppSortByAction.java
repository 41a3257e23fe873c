/*
 * Edit block that stores sortBy, fixed when the block is built, under the app-sort-by key of a
 * MutablePreferences. create makes a copy with the same sortBy and keeps the preferences object it
 * is given, which invokeSuspend later writes to. invoke writes directly to its MutablePreferences
 * argument. A new write replaces whatever the key held before; for example, sortBy 2 always leaves
 * Integer 2 stored.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.draritix.appsearch.nola.utils.PreferenceUtilsKt$updateAppSortBy$2", f = "PreferenceUtils.kt", l = {}, m = "invokeSuspend")
public final class UpdateAppSortByAction extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    // Set by create or invoke before the body runs. invokeSuspend casts it to MutablePreferences,
    // so it must be one.
    public Object preferences;
    // Fixed per instance and copied into every block made from this one.
    public final int sortBy;

    @Override
    public Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        int sortBy = this.sortBy;
        UpdateAppSortByAction updateAppSortByAction = new UpdateAppSortByAction(sortBy, (Continuation) continuation);
        updateAppSortByAction.preferences = mutablePreferences;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        ((MutablePreferences) updateAppSortByAction.preferences).set(PreferenceUtilsKt.getAppSortBy(), new Integer(sortBy));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // The key comes from PreferenceUtilsKt on each write, so both write paths use the same
        // key.
        Preferences.Key<Integer> key = PreferenceUtilsKt.getAppSortBy();
        int sortBy = this.sortBy;
        mutablePreferences.set(key, new Integer(sortBy));
        return Unit.INSTANCE;
    }

    public UpdateAppSortByAction(int sortBy, Continuation<? super UpdateAppSortByAction> continuation) {
        super(2, (Continuation) continuation);
        this.sortBy = sortBy;
    }

    // The preferences argument is typed Object here and is only checked when invokeSuspend casts
    // it.
    @Override
    public final Continuation<Unit> create(Object preferences, Continuation<?> continuation) {
        UpdateAppSortByAction updateAppSortByAction = new UpdateAppSortByAction(this.sortBy, (Continuation) continuation);
        updateAppSortByAction.preferences = preferences;
        return (Continuation<Unit>) (Continuation) updateAppSortByAction;
    }
}
