/*
 * Process-wide access point for the settings. It holds one shared instance, the default
 * SharedPreferences and a static AppSettings that stays null until ReadPreferenceCoroutine assigns
 * it. getSettings reads that field, and syncSettings launches SyncSettings to reload it in place.
 */
package app.launch;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.util.coroutine.CoroutineLauncher;
import app.context.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppSettingsManager {
    @NotNull
    public static final AppSettingsManager instance = new AppSettingsManager();

    @NotNull
    public static final AppSettingsManager INSTANCE = instance;

    @NotNull
    public static AppSettingsManager getInstance() {
        return instance;
    }

    @NotNull
    public static final SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApp());
    public static AppSettings settings;

    @NotNull
    public final AppSettings getSettings() {
        AppSettings appSettings = settings;
        if (appSettings == null) {
            // Throws UninitializedPropertyAccessException when settings has not been loaded yet,
            // so the initial read must have completed before any caller uses this.
            Intrinsics.throwUninitializedPropertyAccessException("settings");
        }
        return appSettings;
    }

    public final void syncSettings(@Nullable Function0<Unit> callback) {
        CoroutineLauncher.launch(new SyncSettings(callback, null));
    }
}
