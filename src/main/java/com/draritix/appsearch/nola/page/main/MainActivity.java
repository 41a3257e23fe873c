package com.draritix.appsearch.nola.page.main;

import android.os.Bundle;
import android.os.Handler;

import barmanager.BarStyles;

import barstyle.BarStyleProvider;
import barstyle.BarStyler;

import base.BaseActivity;
import app.guide.check.GuideAccessChecker;

import app.color.ColorResolver;

import com.draritix.appsearch.nola.R;

import app.util.coroutine.CoroutineLauncher;

import app.mimetec.MimeTecWindowUtilsKt;

import app.preferences.CheckPremiumCoroutine;
import preferences.DeferredHandler;
import preferences.PreferenceSyncCoroutine;
import app.preferences.ShowRateViewAction;

import app.theme.KeyboardTheme;

public final class MainActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Started before super.onCreate so the guide check begins before the base activity sets up.
    CoroutineLauncher.launchImmediate(new GuideAccessChecker(this, null));
    super.onCreate(savedInstanceState);
    BarStyleProvider style = BarStyles.forActivity(this);
    // Bar icons turn light or dark depending on whether the keyboard accent colour is light.
    boolean light = ColorResolver.isLightColor(KeyboardTheme.getAccentColor());
    // The cast assumes BarStyles.forActivity always returns a BarStyler here; any other provider
    // would throw ClassCastException.
    BarStyler styler = (BarStyler) style;
    styler.config.light = light;
    styler.setBarColor(0);
    styler.config.fitWindow = false;
    styler.apply();
    // A second styler comes from the same activity; it uses light false and a black_25 bar colour
    // and is shown rather than applied.
    BarStyler secondStyler = (BarStyler) BarStyles.forActivity(this);
    secondStyler.config.light = false;
    secondStyler.setBarColor(ColorResolver.resolveColor(R.color.black_25, null, 1));
    secondStyler.config.fitWindow = false;
    secondStyler.show();
    // Removes any pending deferred runnable once the window layouts are loaded.
    MimeTecWindowUtilsKt.loadWindowLayouts();
    ((Handler) DeferredHandler.handler.getValue()).removeCallbacks(DeferredHandler.pendingRunnable);
  }

  @Override
  public void onResume() {
    super.onResume();
    // All three coroutines are launched on every resume, not only the first one.
    CoroutineLauncher.launch(new PreferenceSyncCoroutine(null));
    CoroutineLauncher.launch(new CheckPremiumCoroutine(null));
    CoroutineLauncher.launch(new ShowRateViewAction(this, null));
  }
}
