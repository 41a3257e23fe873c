/*
 * Coroutine body for the initial settings load. It builds an icon style and an AppSettings from
 * their mask defaults, overlays the stored preferences on each, and publishes the result as
 * AppSettingsManager.settings. Until this has run, getSettings and SyncSettings throw.
 */
package app.launch;

import android.content.SharedPreferences;

import app.support.CoroutineUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
    c = "com.draritix.appsearch.nola.manager.AppSettingsManager$readPreference$1",
    f = "AppSettingsManager.kt", l = {}, m = "invokeSuspend")
public final class ReadPreferenceCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public ReadPreferenceCoroutine(Continuation<? super ReadPreferenceCoroutine> completion) {
        super(1, (Continuation) completion);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineUtilsKt.throwOnFailure($result);

        AppSettingsManager manager = AppSettingsManager.instance;
        // Mask 127 selects every icon style default, so the zero and null arguments are ignored.
        AppSettingsIconStyle iconStyle = new AppSettingsIconStyle(
            0, null, 0 , 0, false, false, false, 127);

        SharedPreferences preference = AppSettingsManager.preference;
        Intrinsics.checkNotNullExpressionValue(preference, "preference");
        // The icon style is loaded first because it is passed into the AppSettings constructor,
        // which has no mask bit for it.
        AppSettingsPrefsKt.loadIconStyle(iconStyle, preference);

        // 63487 is 0xF7FF, which sets every bit the constructor tests. All arguments except
        // iconStyle are replaced by defaults before preferences are applied.
        AppSettings settings = new AppSettings(
            false, 0, 0, null, false,
            0, false, false, false, false, false,
            iconStyle, 0, null, false, false, 63487);

        Intrinsics.checkNotNullExpressionValue(preference, "preference");
        AppSettingsPrefsKt.loadSettings(settings, preference);

        // Assigned only after both loads finish, so this method never sets the static field to a
        // partly loaded object.
        AppSettingsManager.settings = settings;
        Intrinsics.stringPlus("readPreference end \n", settings);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        // The new instance captures no state, so each launch starts from fresh defaults.
        return (Continuation) new ReadPreferenceCoroutine((Continuation) completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        // A fresh instance per call, bound to the given continuation.
        return ((ReadPreferenceCoroutine) (Continuation) create(completion)).invokeSuspend(Unit.INSTANCE);
    }
}
