package com.draritix.appsearch.nola.page.main.widgets.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import b1.b_2;

import com.draritix.appsearch.nola.R;

import items.AppListItem;

import java.util.List;

import keyboard.ClearHandler;
import keyboard.KeyboardBase;
import keyboard.KeyboardClickSink;
import keyboard.KeyboardT9View;
import app.keyboard.KeyboardTraditionalView;

import visibility.VisibilityHelper;

import kotlin.jvm.functions.Function1;

public final class SearchKeyboard extends FrameLayout {
  /**
   * keyRows and layoutType are read only during the first show; changing them afterwards has no
   * effect until the children are removed.
   */
  public List<? extends List<AppListItem>> keyRows = java.util.Collections.emptyList();
  public KeyboardLayout layoutType = KeyboardLayout.T9;

  public Function1<? super AppListItem, kotlin.Unit> keyboardActionListener;

  public SearchKeyboard(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Starts hidden so the first show call passes the visibility guard and runs its animation.
    VisibilityHelper.setVisible(this, false, false, 2);
    setOnClickListener(KeyboardClickSink.INSTANCE);
  }

  public final void show() {
    // Repeated show calls do nothing and do not restart the animation.
    if (VisibilityHelper.isVisible(this)) return;
    // Inflation and row building happen once; later shows reuse the existing children.
    if (getChildCount() == 0) {
      LayoutInflater.from(getContext()).inflate(R.layout.layout_search_keyboard, this);

      keyRows.isEmpty();

      LinearLayout rootView = findViewById(R.id.container_view);
      KeyboardBase keyboardBase;
      // Any value other than T9 falls back to the traditional layout, which also gets a clear
      // handler.
      switch (layoutType) {
        case T9:
          {
            keyboardBase =
                new KeyboardT9View(rootView, keyRows, keyboardActionListener);
            break;
          }
        default:
          {
            keyboardBase =
                new KeyboardTraditionalView(
                    rootView, keyRows, keyboardActionListener,
                    new ClearHandler(this));
            break;
          }
      }

      // Rows are built with the listener captured at inflation time, so the listener has to be set
      // before the first show.
      keyboardBase.buildLines();
    }

    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.keyboard_show);
    animation.setInterpolator(new b_2());
    startAnimation(animation);

    // Marked visible right away, while the show animation is still running.
    VisibilityHelper.setVisible(this, true, false, 2);
  }

  public final void hide() {
    // Hiding an already hidden keyboard does nothing.
    if (!VisibilityHelper.isVisible(this)) return;
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.keyboard_hide);
    animation.setInterpolator(new b_2());
    startAnimation(animation);
    VisibilityHelper.setVisible(this, false, false, 2);
  }

  public final void setOnKeyboardActionListener(Function1<? super AppListItem, kotlin.Unit> listener) {
    keyboardActionListener = listener;
  }

}
