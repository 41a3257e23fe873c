/*
 * Tracks whether the app is in the foreground, using process lifecycle events. On start it sets
 * isForeground and updates the stored first-launch time and launch count. On stop it clears the
 * flag, saves preferences and launches two background coroutines.
 */
package com.draritix.appsearch.nola.manager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.mimetec.BackgroundShowCoroutine;

import app.panelslide.ShowPanelSlideBackgroundCoroutine;

import app.preferences.IncreaseAppLaunchTimeSuspend;
import app.preferences.InitAppFirstLaunchTimeSuspend;
import app.preferences.PreferenceUtilsKt;
import preferences.SavePreferencesCoroutine;

import app.util.coroutine.CoroutineLauncher;

public final class AppLifeCycleObserver implements LifecycleObserver {

    private static final String TAG = "AppLifeCycleObserver";
    /**
     * Static and shared process-wide. It is true between ON_START and ON_STOP.
     */
    public static boolean isForeground = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppBackground() {
        isForeground = false;

        // Preferences are saved as soon as the app is no longer visible.
        CoroutineLauncher.launch(new SavePreferencesCoroutine(null));
        CoroutineLauncher.launchNow(new BackgroundShowCoroutine(null));

        CoroutineLauncher.launchNow(new ShowPanelSlideBackgroundCoroutine(null));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForeground() {
        isForeground = true;
        // init app first start time in app
        PreferenceUtilsKt.edit(new InitAppFirstLaunchTimeSuspend(null));

        // increase app launch count
        PreferenceUtilsKt.edit(new IncreaseAppLaunchTimeSuspend(null));
    }

    public AppLifeCycleObserver() {
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
