/*
 * Holds three lazily built slide views, each made by a SlideViewFactory tied to this layout, and
 * prepares slide views for touch handling. When attached to a window, it starts an
 * AttachedToWindowCoroutine through CoroutineLauncher.launchForView. The static configure method
 * sizes a MimeTecView, hides it with zero alpha, tints it with the keyboard background colour and
 * installs down, up, drag and fling callbacks. The down and up callbacks each hold the view, while
 * the drag and fling callbacks use shared INSTANCE objects.
 */
package com.draritix.appsearch.nola.page.ixvovan.window.mimetec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView;

import app.util.coroutine.CoroutineLauncher;

import app.support.ViewUtils;

import kotlin.Lazy;

import slidewindow.AttachedToWindowCoroutine;
import slidewindow.DownCallback;
import slidewindow.DragCallback;
import slidewindow.FlingCallback;
import slidewindow.SlideViewFactory;
import slidewindow.UpCallback;

import app.theme.KeyboardTheme;

public final class MimeTecWindowLayout extends FrameLayout {

  /**
   * The same factory serves all three slides; only the second argument differs: 2 for left, 1
   * for right and 0 for bottom.
   */
  public final Lazy leftSlide = ViewUtils.createLazy(new SlideViewFactory(this, 2));
  /**
   * Each slide is built on the first getValue() call made by its private getter, not when this
   * layout is constructed.
   */
  public final Lazy rightSlide = ViewUtils.createLazy(new SlideViewFactory(this, 1));
  public final Lazy bottomSlide = ViewUtils.createLazy(new SlideViewFactory(this, 0));

  public MimeTecWindowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    CoroutineLauncher.launchForView(new AttachedToWindowCoroutine(this, null));
  }

  public static final void configure(MimeTecWindowLayout layout, MimeTecView view, int width, int height) {
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    lp.width = width;
    lp.height = height;
    view.setLayoutParams(lp);
    // With alpha 0, the view keeps its given size in the layout but stays invisible until its
    // alpha is raised.
    view.setAlpha(0f);
    view.setColorFilter(KeyboardTheme.getBackgroundColor());
    view.setOnDownListener(new DownCallback(view));
    view.setOnUpListener(new UpCallback(view));
    view.setOnDragListener(DragCallback.INSTANCE);
    view.setOnFlingListener(FlingCallback.INSTANCE);
  }

  // Static accessors for the lazily created slide views.
  public static final MimeTecView bottomSlideOf(MimeTecWindowLayout layout) {
    return layout.getBottomSlide();
  }

  public static final MimeTecView leftSlideOf(MimeTecWindowLayout layout) {
    return layout.getLeftSlide();
  }

  public static final MimeTecView rightSlideOf(MimeTecWindowLayout layout) {
    return layout.getRightSlide();
  }

  private MimeTecView getLeftSlide() {
    // The cast requires the factory to produce a MimeTecView; any other type throws
    // ClassCastException here.
    return (MimeTecView) leftSlide.getValue();
  }

  private MimeTecView getRightSlide() {
    return (MimeTecView) rightSlide.getValue();
  }

  private MimeTecView getBottomSlide() {
    return (MimeTecView) bottomSlide.getValue();
  }
}
