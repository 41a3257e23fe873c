/*
 * Sets up the main screen. Before the base onCreate, it launches a GuideAccessChecker. It then
 * styles the status bar from the keyboard accent colour and the navigation bar with a fixed dark
 * tint, removes the MimeTec windows and drops a pending main-thread runnable. Each resume syncs
 * app settings and launches the premium-check and rate-view coroutines.
 */
package com.draritix.appsearch.nola.page.main;

import android.os.Bundle;
import android.os.Handler;

import barstyle.BarStyler;

import app.guide.check.GuideAccessChecker;

import app.color.ColorResolver;

import com.draritix.appsearch.nola.R;

import app.util.coroutine.CoroutineLauncher;

import app.mimetec.MimeTecWindowUtilsKt;

import app.preferences.CheckPremiumCoroutine;
import app.launch.AppSettingsManager;
import app.preferences.PendingRefresh;
import app.preferences.ShowRateViewAction;

import app.theme.KeyboardTheme;

public final class MainActivity extends app.guide.check.MainActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This is launched before super.onCreate, so the check starts ahead of the base class setup.
    CoroutineLauncher.launchImmediate(new GuideAccessChecker(this));
    super.onCreate(savedInstanceState);
    // A light accent gives light status bar content, and a dark accent gives dark content. The bar
    // colour is 0, which as an ARGB int is fully transparent.
    boolean light = ColorResolver.isLightColor(KeyboardTheme.getAccentColor());
    BarStyler styler = BarStyler.statusBar(this);
    styler.config.light = light;
    styler.setBarColor(0);
    styler.config.fitWindow = false;
    styler.apply();
    // The navigation bar: light false and a black_25 bar colour.
    BarStyler secondStyler = BarStyler.navigationBar(this);
    secondStyler.config.light = false;
    secondStyler.setBarColor(ColorResolver.resolveColor(R.color.black_25, null, 1));
    secondStyler.config.fitWindow = false;
    secondStyler.apply();
    // Removes the edge windows, then any pending deferred runnable.
    MimeTecWindowUtilsKt.removeMimeTecWindows();
    ((Handler) PendingRefresh.mainHandler.getValue()).removeCallbacks(PendingRefresh.clearPendingRunnable);
  }

  @Override
  public void onResume() {
    super.onResume();
    AppSettingsManager.instance.syncSettings(null);
    CoroutineLauncher.launch(new CheckPremiumCoroutine());
    CoroutineLauncher.launch(new ShowRateViewAction(this));
  }
}
