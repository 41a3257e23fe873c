package com.draritix.appsearch.nola;

import app.launch.AppSettingsManager;
import app.launch.InitBillingJob;
import app.launch.InitScopeJob;
import app.launch.ReadPreferenceCoroutine;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads2.AdConfig;
import app.ads2.AdsInitializer;
import app.ads2.AdsState;

import preferences.AppPreferences;

import app.support.ResourceUtils;

import com.draritix.appsearch.nola.manager.AppLifeCycleObserver;

import theme.NightModeManager;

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
        // The context holder must be set before anything below runs, since the database factory
        // and other lazy helpers read it from there.
        AppContextHolder.context = this;

        {
            CoroutineLauncher.launch(new InitScopeJob(null));
            // The stored setting is a numeric string; when it is absent the default "3" falls
            // through to the follow-system branch.
            String nightMode = AppPreferences.sharedPreferences.getString(
                    ResourceUtils.resolveKey(R.string.key_settings_night_mode), "3");
            Intrinsics.checkNotNull(nightMode);
            // A stored value that is not a number makes parseInt throw here and aborts startup.
            switch (Integer.parseInt(nightMode)) {
                case 1: {
                    NightModeManager.setNightMode(1);
                    break;
                }
                case 2: {
                    NightModeManager.setNightMode(2);
                    break;
                }
                // Value 3 and any unknown value map to -1, which in AppCompat's night-mode
                // constants means follow the system.
                case 3:
                default: {
                    NightModeManager.setNightMode(-1);
                    break;
                }
            }

            AppSettingsManager instance = AppSettingsManager.INSTANCE;
            CoroutineLauncher.launchIn(new ReadPreferenceCoroutine(null));
        }

        // The observer is registered on the process lifecycle, so its start and stop callbacks
        // track the whole app, not a single activity.
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(new AppLifeCycleObserver());

        CoroutineLauncher.launchIn(new InitBillingJob(this, null));

        // init ads
        AdsState adsState = AdsState.INSTANCE;

        // Placements must be added to the shared list before the initializer is launched, so it
        // sees them when it starts.
        List<AdConfig> adPlacements = CollectionsKt.listOf(new AdConfig
                (ResourceUtils.resolveKey(R.string.admob_settings_banner_id), 0));
        ((ArrayList) AdsState.listeners).addAll(adPlacements);
        CoroutineLauncher.launchIn(new AdsInitializer( this,"", null));

        // Both receivers are registered for the life of the process and are never unregistered.
        registerReceiver(new ConfigurationChangedReceiver(), new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
        registerReceiver(new CloseSystemDialogsReceiver(), new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

}
