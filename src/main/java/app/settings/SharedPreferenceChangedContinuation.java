/*
 * A suspend lambda whose body refreshes the fragment's keyboard preferences through
 * updateKeyboardPreferences. invoke builds a new instance for the given continuation but runs the
 * same body itself, using this instance's fragment. The body never suspends, so both invoke and
 * invokeSuspend return Unit in one step.
 */
package app.settings;

import app.support.CoroutineUtilsKt;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

@DebugMetadata(
        c = "com.draritix.appsearch.nola.page.settings.SettingsFragment$onSharedPreferenceChanged$1$1",
        f = "SettingsFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SharedPreferenceChangedContinuation extends SuspendLambda implements Function1 {
    public final SettingsFragment fragment;

    public SharedPreferenceChangedContinuation(SettingsFragment fragment, Continuation<? super SharedPreferenceChangedContinuation> completion) {
        super(1, completion);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object completion) {
        SettingsFragment target;
        // The new instance is only constructed. The work below runs on this instance's fragment,
        // which is captured into target inside the argument list.
        new SharedPreferenceChangedContinuation(target = fragment, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Unit carries no failure, so this check passes.
        CoroutineUtilsKt.throwOnFailure(unit);
        int initialCount = SettingsFragment.initialCount;
        target.updateKeyboardPreferences();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed result is rethrown before the fragment is touched.
        CoroutineUtilsKt.throwOnFailure($result);
        SettingsFragment target = fragment;
        int initialCount = SettingsFragment.initialCount;
        // This call is the lambda's entire effect. Any suspension or threading concern lies within
        // updateKeyboardPreferences itself.
        target.updateKeyboardPreferences();
        return Unit.INSTANCE;
    }
}
