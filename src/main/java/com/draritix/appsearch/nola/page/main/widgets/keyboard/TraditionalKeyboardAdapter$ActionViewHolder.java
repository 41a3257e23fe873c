/*
 * Styles a keyboard function button as its holder is built: it applies the adapter's action and
 * button styles, then sets the icon tint, background tint and ripple color. Colors are resolved
 * lazily into static KeyboardTheme fields shared with the text key holder, where 0 means not yet
 * resolved.
 */
package com.draritix.appsearch.nola.page.main.widgets.keyboard;

import app.keyboard.KeyButtonAdapter;

import app.color.ColorResolver;

import android.content.res.ColorStateList;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import app.theme.KeyboardTheme;

// Function Button
public final class TraditionalKeyboardAdapter$ActionViewHolder extends BaseViewHolder {
    public final KeyButtonAdapter adapter;
    public final MaterialButton button;
    public static final int viewType = 0;

    public TraditionalKeyboardAdapter$ActionViewHolder(
            final KeyButtonAdapter adapter,
            MaterialButton button) {
        super(button);
        Intrinsics.checkNotNullParameter(button, "view");
        this.adapter = adapter;
        this.button = button;

        // Runs before the color calls below, so those tints are set after whatever this call
        // applies.
        adapter.applyStyle(button, adapter.actionStyle, adapter.buttonStyle);

        // A resolved value of 0 cannot be told apart from unset, so it would be resolved again for
        // the next button.
        if (KeyboardTheme.keyActionTextColor == 0) {
            KeyboardTheme.keyActionTextColor = ColorResolver.resolve(2131099810);
        }
        button.setIconTint(ColorStateList.valueOf(KeyboardTheme.keyActionTextColor));

        if (KeyboardTheme.keyActionBgColor == 0) {
            KeyboardTheme.keyActionBgColor = ColorResolver.resolve(2131099808);
        }
        button.setBackgroundTintList(ColorStateList.valueOf(KeyboardTheme.keyActionBgColor));

        // Uses the same resource id as the text key background, so both holders compute the same
        // ripple and it does not matter which is built first.
        if (KeyboardTheme.rippleColor == 0) {
            int color = ColorResolver.resolve(2131099809);
            int rippleColor = ColorResolver.isDark(color) ? 0 : 255;
            // Alpha 0x32 is 50; over a dark key the ripple is black (0x32000000), otherwise white
            // (0x32FFFFFF), and the result is never 0.
            KeyboardTheme.rippleColor = 0x32000000 | (rippleColor << 16) | (rippleColor << 8) | (rippleColor);
        }
        button.setRippleColor(ColorStateList.valueOf(KeyboardTheme.rippleColor));
    }
}
