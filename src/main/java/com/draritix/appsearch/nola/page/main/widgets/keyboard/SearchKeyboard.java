/*
 * Provides a search keyboard panel that starts hidden and builds its keys only on the first show.
 * The key rows, layout type and action listener must be set before that first show. Once children
 * exist, show skips the build, so later changes to these fields are not applied. show and hide
 * animate the panel in and out, and each does nothing when the panel is already in the target
 * state.
 */
package com.draritix.appsearch.nola.page.main.widgets.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.draritix.appsearch.nola.R;

import app.keyboard.KeyItem;

import java.util.List;

import app.keyboard.KeyboardLayoutBase;
import app.keyboard.KeyboardT9View;
import app.keyboard.KeyboardTraditionalView;


import kotlin.jvm.functions.Function1;

public final class SearchKeyboard extends FrameLayout {
  public List<? extends List<KeyItem>> keyRows = java.util.Collections.emptyList();
  public KeyboardLayout layoutType = KeyboardLayout.T9;

  public Function1<? super KeyItem, kotlin.Unit> keyboardActionListener;

  public SearchKeyboard(Context context, AttributeSet attrs) {
    super(context, attrs);
    setVisibility(GONE);
    // An empty click listener makes the panel clickable, so taps on it are consumed instead of
    // reaching views behind it.
    setOnClickListener(v -> { });
  }

  public final void show() {
    if (getVisibility() == VISIBLE) return;
    if (getChildCount() == 0) {
      LayoutInflater.from(getContext()).inflate(R.layout.layout_search_keyboard, this);

      keyRows.isEmpty();

      LinearLayout rootView = findViewById(R.id.container_view);
      KeyboardLayoutBase keyboardBase;
      // Any value other than T9 takes the default branch. Only that branch gets the extra
      // callback, which sends the listener a KeyItem built with null, null and 3.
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
                    () -> { keyboardActionListener.invoke(new KeyItem(null, null, 3)); return kotlin.Unit.INSTANCE; });
            break;
          }
      }

      keyboardBase.buildLines();
    }

    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.keyboard_show);
    animation.setInterpolator(new FastOutSlowInInterpolator());
    startAnimation(animation);

    // Visibility is set after the animation starts. The early return at the top of show checks it,
    // so repeated show calls do nothing.
    setVisibility(VISIBLE);
  }

  public final void hide() {
    if (getVisibility() != VISIBLE) return;
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.keyboard_hide);
    animation.setInterpolator(new FastOutSlowInInterpolator());
    startAnimation(animation);
    setVisibility(GONE);
  }

  public final void setOnKeyboardActionListener(Function1<? super KeyItem, kotlin.Unit> listener) {
    keyboardActionListener = listener;
  }

}
