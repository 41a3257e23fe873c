/*
 * Styles a keyboard character button as its holder is built: it applies the adapter's text and
 * button styles, then sets the background tint, text color and ripple. Each color is resolved once
 * into a static KeyboardTheme field shared with the action key holder, where 0 marks a value not
 * yet resolved.
 */
package com.draritix.appsearch.nola.page.main.widgets.keyboard;

import app.keyboard.KeyButtonAdapter;

import app.color.ColorResolver;

import android.content.res.ColorStateList;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import app.theme.KeyboardTheme;

public final class TraditionalKeyboardAdapter$TextViewHolder extends BaseViewHolder {
    public final KeyButtonAdapter adapter;
    public final MaterialButton button;
    public static final int viewType = 0;

    public TraditionalKeyboardAdapter$TextViewHolder(
            final KeyButtonAdapter adapter,
            MaterialButton button) {
        super(button);
        Intrinsics.checkNotNullParameter(button, "view");
        this.adapter = adapter;
        this.button = button;

        // Runs before the color calls below, so those colors are set after whatever this call
        // applies.
        adapter.applyStyle(button, adapter.textStyle, adapter.buttonStyle);

        // The background resolved here is also the input for the ripple below, so the ripple
        // contrasts with this key's background.
        if (KeyboardTheme.keyBgColor == 0) {
            KeyboardTheme.keyBgColor = ColorResolver.resolve(2131099809);
        }
        button.setBackgroundTintList(ColorStateList.valueOf(KeyboardTheme.keyBgColor));

        if (KeyboardTheme.keyTextColor == 0) {
            KeyboardTheme.keyTextColor = ColorResolver.resolve(2131099810);
        }
        button.setTextColor(KeyboardTheme.keyTextColor);

        // With a dark background the ripple is 0x32000000, a black at alpha 50; otherwise it is
        // 0x32FFFFFF, so the cached value is never 0.
        if (KeyboardTheme.rippleColor == 0) {
            int color = ColorResolver.resolve(2131099809);
            int rippleColor = ColorResolver.isDark(color) ? 0 : 255;
            KeyboardTheme.rippleColor = 0x32000000 | (rippleColor << 16) | (rippleColor << 8) | (rippleColor);
        }
        button.setRippleColor(ColorStateList.valueOf(KeyboardTheme.rippleColor));
    }
}
