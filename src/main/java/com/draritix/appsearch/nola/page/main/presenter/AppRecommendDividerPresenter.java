/*
 * Holds a divider row's view and paints its background with one translucent color that every
 * instance shares through ColorCache.
 */
package com.draritix.appsearch.nola.page.main.presenter;

import theme.ThemeProvider;

import util.ColorUtil;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cache.ColorCache;

public final class AppRecommendDividerPresenter extends BaseViewHolder {

    public final View view;

    public AppRecommendDividerPresenter(View view) {
        super(view);
        this.view = view;
        // The divider color is computed once from the theme and cached
        if (ColorCache.dividerColor == 0) {
            boolean isDark = ColorUtil.isDark(ThemeProvider.themeColor());
            // A dark theme gives a black divider at alpha 50 (0x32000000) and a light one gives
            // white at alpha 80 (0x50FFFFFF); since alpha is never 0 the cached value is never 0,
            // so the check above skips recomputation for later dividers.
            int alpha = isDark ? 50 : 80;
            int color = isDark ? 0 : 255;
            ColorCache.dividerColor = Color.argb(alpha, color, color, color);
        }
        view.setBackgroundColor(ColorCache.dividerColor);
    }
}
