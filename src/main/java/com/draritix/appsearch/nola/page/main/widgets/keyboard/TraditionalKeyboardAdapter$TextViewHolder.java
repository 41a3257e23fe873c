package com.draritix.appsearch.nola.page.main.widgets.keyboard;

import keys.KeyButtonAdapter;

import util.ColorUtil;

import android.content.res.ColorStateList;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import cache.ColorCache;

/**
 * Holder for a text key. It shares rippleColor with ActionViewHolder, so whichever is built first
 * fills the cache for both.
 */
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

        KeyButtonAdapter.access$applyStyle(
                adapter, button, adapter.textStyle, adapter.buttonStyle);

        if (ColorCache.textBackgroundTint == 0) {
            ColorCache.textBackgroundTint = ColorUtil.getColor(2131099809);
        }
        button.setBackgroundTintList(ColorStateList.valueOf(ColorCache.textBackgroundTint));

        if (ColorCache.textColor == 0) {
            ColorCache.textColor = ColorUtil.getColor(2131099810);
        }
        button.setTextColor(ColorCache.textColor);

        // Same computation as in ActionViewHolder. Both must stay identical, because only the
        // first one to run writes the shared value.
        if (ColorCache.rippleColor == 0) {
            int color = ColorUtil.getColor(2131099809);
            int rippleColor = ColorUtil.isDark(color) ? 0 : 255;
            ColorCache.rippleColor = 0x32000000 | (rippleColor << 16) | (rippleColor << 8) | (rippleColor);
        }
        button.setRippleColor(ColorStateList.valueOf(ColorCache.rippleColor));
    }
}
