/*
 * Shows a list of apps in a toolbar screen whose bars follow night mode. onCreate creates a
 * HideAppListController, gets a HideAppListViewModel from ViewModelProvider, launches
 * LoadAppsCoroutine in the model's scope and observes model.apps with a ClickDispatcher for this
 * activity. The toolbar's home button closes the screen.
 */
package com.draritix.appsearch.nola.page.tornedor;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.bar.BarBackground;
import app.bar.BarConfig;

import barstyle.BarStyler;

import com.draritix.appsearch.nola.R;

import app.util.coroutine.CoroutineLauncher;

import app.deferred.ClickDispatcher;

import androidx.appcompat.app.ActionBar;

import app.tornedor.HideAppListController;
import app.tornedor.HideAppListViewModel;
import tornedor.LoadAppsCoroutine;

import app.base.ForegroundActivity;

public final class HideAppListActivity extends ForegroundActivity {

  public HideAppListController contentPresenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Bar setup follows the same pattern as the guide screen.
    setContentView(R.layout.activity_hide_app_list);
    BarConfig config = new BarConfig(false, null, false, null, 15);
    BarBackground background = config.background;
    background.color = Integer.MIN_VALUE;
    background.drawableRes = -1;
    background.colorRes = -1;
    BarBackground secondaryBackground = config.lvLightBackground;
    secondaryBackground.color = Integer.MIN_VALUE;
    secondaryBackground.drawableRes = -1;
    secondaryBackground.colorRes = -1;
    config.fitWindow = true;
    config.light = false;
    // This replaces the false set just above, so bar content is light outside night mode.
    config.light = !BarStyler.isNightMode(this);
    config.fitWindow = true;
    new BarStyler(this, config).apply();
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // getSupportActionBar can return null, so each call is guarded. Both calls reach the toolbar
    // installed just above.
    ActionBar actionbar = this.getSupportActionBar();
    if (actionbar != null) {
      actionbar.setDisplayHomeAsUpEnabled(true);
    }
    ActionBar actionbarAgain = this.getSupportActionBar();
    if (actionbarAgain != null) {
      actionbarAgain.setHomeButtonEnabled(true);
    }

    contentPresenter = new HideAppListController(this);

    // ViewModelProvider returns the same model for this activity across configuration changes. The
    // load is still launched again on each onCreate.
    HideAppListViewModel model = new ViewModelProvider(this).get(HideAppListViewModel.class);

    CoroutineLauncher.launchInViewModel(model, new LoadAppsCoroutine(model));
    model.apps.observe(this, new ClickDispatcher(this));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home finishes the activity, and any other item goes to super. True is returned either way,
    // so every item counts as handled.
    if (item.getItemId() == android.R.id.home) finish();
    else super.onOptionsItemSelected(item);
    return true;
  }
}
