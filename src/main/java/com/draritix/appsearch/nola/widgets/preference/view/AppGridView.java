/*
 * A custom view that fixes a secondary color at construction and keeps a Paint in a lazy, so the
 * Paint is created only when first read.
 */
package com.draritix.appsearch.nola.widgets.preference.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.color.ColorResolver;
import app.panel.lookup.ViewLookup;
import app.support.ViewUtils;

import com.draritix.appsearch.nola.R;

import kotlin.Lazy;

public final class AppGridView extends View {
    public final int secondaryColor;
    public final Lazy lazyPaint;

    public AppGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Resolved once here, the color does not follow later theme changes.
        secondaryColor = ColorResolver.resolveColor(R.color.colorSecondary, null, 1);
        // The lazy wraps a ViewLookup of this view and computes its value on the first getPaint
        // call, then reuses it.
        lazyPaint = ViewUtils.createLazy(new ViewLookup(this));
    }

    private final Paint getPaint() {
        return (Paint) lazyPaint.getValue();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
    }
}
