/*
 * Sets up process-wide state once per process, on the main thread, before any activity is created.
 * It publishes the application context, applies the saved night mode and attaches a process
 * lifecycle observer. It then launches the preference, billing and ad start-up jobs and registers
 * two system broadcast receivers.
 */
package com.draritix.appsearch.nola;

import app.launch.AppSettingsManager;
import app.launch.InitBillingJob;
import app.launch.InitScopeJob;
import app.launch.ReadPreferenceCoroutine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads2.AdConfig;
import app.ads2.AdsInitializer;
import app.ads2.AdsState;

import app.support.ResourceUtils;

import com.draritix.appsearch.nola.manager.AppLifeCycleObserver;

import app.util.coroutine.CoroutineLauncher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import receiver.CloseSystemDialogsReceiver;
import receiver.ConfigurationChangedReceiver;

import kotlin.collections.CollectionsKt;

import app.context.AppContextHolder;

public final class Application extends android.app.Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // DatabaseFactory reads the context from AppContextHolder, so the database cannot be built
        // before this assignment.
        AppContextHolder.context = this;

        {
            CoroutineLauncher.launch(new InitScopeJob(null));
            // Falls back to "3" when nothing is stored. The value must be a numeric string, since
            // parseInt throws NumberFormatException on anything else.
            String nightMode = AppSettingsManager.preference.getString(
                    ResourceUtils.resolveKey(R.string.key_settings_night_mode), "3");
            Intrinsics.checkNotNull(nightMode);
            // Maps the setting to AppCompat modes: 1 forces light, 2 forces dark, and 3 or any
            // other number gives -1, which follows the system. For example, a stored "2" calls
            // setDefaultNightMode(2).
            switch (Integer.parseInt(nightMode)) {
                case 1: {
                    AppCompatDelegate.setDefaultNightMode(1);
                    break;
                }
                case 2: {
                    AppCompatDelegate.setDefaultNightMode(2);
                    break;
                }
                case 3:
                default: {
                    AppCompatDelegate.setDefaultNightMode(-1);
                    break;
                }
            }

            CoroutineLauncher.launchIn(new ReadPreferenceCoroutine(null));
        }

        // The process lifecycle reports ON_START and ON_STOP for the whole app, not for each
        // activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifeCycleObserver());

        CoroutineLauncher.launchIn(new InitBillingJob(this, null));

        // init ads
        AdsState adsState = AdsState.INSTANCE;

        List<AdConfig> adPlacements = CollectionsKt.listOf(new AdConfig
                (ResourceUtils.resolveKey(R.string.admob_settings_banner_id), 0));
        ((ArrayList) AdsState.adConfigs).addAll(adPlacements);
        CoroutineLauncher.launchIn(new AdsInitializer( this,"", null));

        registerSystemReceiver(new ConfigurationChangedReceiver(), Intent.ACTION_CONFIGURATION_CHANGED);
        registerSystemReceiver(new CloseSystemDialogsReceiver(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    // From Android 13 a dynamic receiver states whether other apps may send to it; these
    // broadcasts come from the system.
    private void registerSystemReceiver(BroadcastReceiver receiver, String action) {
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, new IntentFilter(action), RECEIVER_EXPORTED);
        else registerReceiver(receiver, new IntentFilter(action));
    }

}
