package com.draritix.appsearch.nola.page.tornedor;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.bar.BarBackground;
import app.bar.BarConfig;

import barmanager.BarStyleFactory;

import barstyle.BarStyler;

import barwindow.WindowHelper;

import com.draritix.appsearch.nola.R;

import app.util.coroutine.CoroutineLauncher;

import app.deferred.ClickDispatcher;

import display.ThemeUtils;

import androidx.appcompat.app.ActionBar;

import app.tornedor.HideAppListController;
import app.tornedor.HideAppListViewModel;
import tornedor.LoadAppsCoroutine;

import app.support.ViewUtils;

import kotlin.Lazy;

import systembar.StatusBarHelper;

import themed.ThemedActivity;

public final class HideAppListActivity extends ThemedActivity {

  public HideAppListController adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Bar setup follows the same pattern as the guide screen, but is applied through WindowHelper
    // instead of a controller.
    setContentView(R.layout.activity_hide_app_list);
    BarConfig config = new BarConfig(false, null, false, null, 15);
    BarBackground background = config.background;
    background.color = Integer.MIN_VALUE;
    background.drawableRes = -1;
    background.colorRes = -1;
    BarBackground secondaryBackground = config.secondaryBackground;
    secondaryBackground.color = Integer.MIN_VALUE;
    secondaryBackground.drawableRes = -1;
    secondaryBackground.colorRes = -1;
    config.fitWindow = true;
    config.light = false;
    // The style factory is created lazily and only read once, to supply the second light flag
    // below.
    Lazy styleFactory = ViewUtils.createLazy(BarStyler.FactoryInitializer.INSTANCE);
    // Replaces the false set just above; the final value is true in day mode and false in night
    // mode.
    config.light = !ThemeUtils.isNightMode(this);
    config.fitWindow = true;
    // Window preparation comes first so the light flags and config below apply to a ready window.
    WindowHelper.prepare(this);
    boolean otherLight = ((BarStyleFactory) styleFactory.getValue()).getConfig(this).light;
    StatusBarHelper.setLightBars(this, config.light, otherLight);
    WindowHelper.applyConfig(this, config);
    WindowHelper.refreshStatusBar(this);
    WindowHelper.refreshNavigationBar(this);
    Toolbar toolbar = findViewById(R.id.toolbar);
    // The toolbar has to be installed before the action bar lookups below can return non-null.
    setSupportActionBar(toolbar);
    // Both action bar calls are skipped if no action bar exists.
    ActionBar actionbar = this.getSupportActionBar();
    if (actionbar != null) {
      actionbar.setDisplayHomeAsUpEnabled(true);
    }
    ActionBar actionbarAgain = this.getSupportActionBar();
    if (actionbarAgain != null) {
      actionbarAgain.setHomeButtonEnabled(true);
    }

    adapter = new HideAppListController(this);

    HideAppListViewModel model = new ViewModelProvider(this).get(HideAppListViewModel.class);

    // Loading runs in the view model scope, so it survives configuration changes and ends with the
    // model.
    CoroutineLauncher.launchInViewModel(model, new LoadAppsCoroutine(model, null));
    model.apps.observe(this, new ClickDispatcher(this));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home finishes the screen; every item reports handled, even ones the superclass leaves
    // unconsumed.
    if (item.getItemId() == android.R.id.home) finish();
    else super.onOptionsItemSelected(item);
    return true;
  }
}
