/*
 * Runs a window activity whose root view is moved by a DraggableSheet created in onCreate, and
 * onBackPressed reads that sheet, so onCreate must run first. The activity finishes itself
 * whenever it is stopped, and right away in onCreate when DebugFlags.enabled is set.
 */
package com.draritix.appsearch.nola.page.ixvovan.window.appgrid.activity;

import android.os.Bundle;
import android.view.View;

import analytics.Analytics;

import anim.TranslationAnimator;

import app.guide.check.MainActivity;


import debug.DebugFlags;

import app.mimetec.MimeTecWindowUtilsKt;

import app.ui.transition.DraggableSheet;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;


public final class AppGridWindowActivity extends MainActivity {

  public DraggableSheet windowGesturePresenter;

  @Override
  public void onBackPressed() {
    // The controller handles back first. Only when it declines is the sheet root animated and
    // showMimeTecWindow(true) called, and super is never called here.
    if (getController().handleBackPressed()) return;
    View view = windowGesturePresenter.getRootView();
    TranslationAnimator.translateY(view, (int) view.getTranslationY(), new FastOutSlowInInterpolator(), null);

    MimeTecWindowUtilsKt.showMimeTecWindow(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    windowGesturePresenter = new DraggableSheet(this, (Boolean) fromRelaunch.getValue());

    // The sheet is created before this check, and the analytics event is still logged after
    // finish(), because finish() does not end onCreate.
    if (DebugFlags.enabled) finish();
    Analytics.logEvent("edge_launch", java.util.Collections.emptyMap());
  }

  @Override
  public void onStop() {
    super.onStop();
    finish();
  }
}
