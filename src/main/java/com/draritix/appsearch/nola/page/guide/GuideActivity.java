/*
 * Shows the guide layout with styled system bars and wires the start button to a ClickHandler
 * built with this activity. onCreate sets the content first, builds a bar config, hands it to
 * BarStyler, then sets light and fitWindow on the styler's own config before applying it.
 */
package com.draritix.appsearch.nola.page.guide;

import android.os.Bundle;

import app.bar.BarBackground;
import app.bar.BarConfig;

import barstyle.BarStyler;

import com.draritix.appsearch.nola.R;

import app.ellatro.ClickHandler;

import app.terms.TermsConditionDialog;

import app.base.ForegroundActivity;

public final class GuideActivity extends ForegroundActivity {

  public TermsConditionDialog termsDialog;

  @Override
  public void onBackPressed() {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);
    // Both BarBackground objects of the new config get the same color, drawableRes and colorRes
    // values before the styler is built.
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
    BarStyler controller = new BarStyler(this, config);
    // Light bars are used in day mode, and light is false in night mode.
    boolean light = !BarStyler.isNightMode(this);
    BarConfig controllerConfig = controller.config;
    controllerConfig.light = light;
    controllerConfig.fitWindow = true;
    controller.apply();
    findViewById(R.id.start_button).setOnClickListener(new ClickHandler(this));
  }
}
