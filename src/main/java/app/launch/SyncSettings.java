/*
 * Coroutine body launched by AppSettingsManager.syncSettings. It re-reads all settings, then the
 * icon style, from AppSettingsManager.preference into the existing AppSettings object, and then
 * runs the optional callback. The object is updated in place rather than replaced, so references
 * held elsewhere see the new values. AppSettingsManager.settings must already be set by
 * ReadPreferenceCoroutine, or this throws.
 */
package app.launch;

import android.content.SharedPreferences;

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
    c = "com.draritix.appsearch.nola.manager.AppSettingsManager$syncSettings$1",
    f = "AppSettingsManager.kt", l = {}, m = "invokeSuspend")
public final class SyncSettings extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    // May be null, in which case invokeSuspend skips it.
    public final Function0<Unit> callback;

    public SyncSettings(Function0<Unit> callback, Continuation<? super SyncSettings> completion) {
        super(1, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) new SyncSettings(callback, (Continuation) completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        // A fresh instance per call, bound to the given continuation.
        return ((SyncSettings) (Continuation) create(completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineUtilsKt.throwOnFailure($result);

        AppSettings settings = AppSettingsManager.settings;
        if (settings == null) {
            // Throws UninitializedPropertyAccessException when the initial load has not run yet,
            // so the next throw is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }

        SharedPreferences preference = AppSettingsManager.preference;
        Intrinsics.checkNotNullExpressionValue(preference, "preference");
        // Overwrites fields of the shared object. Fields whose keys are absent keep their current
        // values.
        AppSettingsPrefsKt.loadSettings(settings, preference);

        AppSettings currentSettings = AppSettingsManager.settings;
        if (currentSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }

        AppSettingsIconStyle iconStyle = currentSettings.iconStyle;
        Intrinsics.checkNotNullExpressionValue(preference, "preference");
        // The style is reloaded through the settings object's own reference, so the same instance
        // that other holders see is updated.
        AppSettingsPrefsKt.loadIconStyle(iconStyle, preference);

        AppSettingsManager manager = AppSettingsManager.instance;
        AppSettings newSettings = AppSettingsManager.settings;

        if (newSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }

        Intrinsics.stringPlus("syncSettings end \n", newSettings);
        Function0<Unit> callback = this.callback;

        // The callback runs last, after both loads, so it observes the complete update.
        if (callback != null) {
            callback.invoke();
        }

        return Unit.INSTANCE;
    }
}
