/*
 * Coroutine body that reloads an icon style from preferences and then runs a callback. The
 * constructor captures the style object and callback, and create copies them into each new
 * instance. The style is changed in place, so whoever holds it sees the new values.
 */
package app.launch;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.context.AppContextHolder;
import app.support.CoroutineUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
    c = "com.draritix.appsearch.nola.manager.AppSettingsManagerKt$sync$1",
    f = "AppSettingsManager.kt", l = {}, m = "invokeSuspend")
public final class SyncCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    // Icon style that invokeSuspend overwrites in place.
    public final AppSettingsIconStyle settings;
    // invokeSuspend calls this without a null check, so it must be non-null.
    public final Function0<Unit> callback;

    public SyncCoroutine(AppSettingsIconStyle settings, Function0<Unit> callback, Continuation<? super SyncCoroutine> completion) {
        super(1, (Continuation) completion);
        this.settings = settings;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) new SyncCoroutine(settings, callback, (Continuation) completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        // A fresh instance per call, bound to the given continuation.
        return ((SyncCoroutine) (Continuation) create(completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineUtilsKt.throwOnFailure($result);
        AppSettingsIconStyle iconStyle = settings;

        // Looks up the default SharedPreferences afresh rather than using
        // AppSettingsManager.preference.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApp());
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(AppContextHolder.getApp())");
        AppSettingsPrefsKt.loadIconStyle(iconStyle, preferences);

        // Runs only after loadIconStyle has returned, so the callback sees the reloaded values.
        callback.invoke();

        return Unit.INSTANCE;
    }
}
