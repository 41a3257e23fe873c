package app.launch;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.util.coroutine.CoroutineLauncher;
import app.context.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the single settings instance and the default SharedPreferences of the app.
 */
public final class AppSettingsManager {
    @NonNull
    public static final AppSettingsManager instance = new AppSettingsManager();

    @NonNull
    public static final AppSettingsManager INSTANCE = instance;

    @NonNull
    public static AppSettingsManager getInstance() {
        return instance;
    }

    @NonNull
    public static final SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApp());
    /**
     * Null until ReadPreferenceCoroutine has run. Access it through getSettings so that a missing
     * value fails loudly.
     */
    public static AppSettings settings;

    @NonNull
    public final AppSettings getSettings() {
        AppSettings appSettings = settings;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
        }
        return appSettings;
    }

    /**
     * The callback may be null. When present, it runs after the reload finishes.
     */
    public final void syncSettings(@Nullable Function0<Unit> callback) {
        CoroutineLauncher.launch(new SyncSettings(callback, null));
    }
}
