/*
 * A plain View that clips whatever its superclass draws to a rounded rectangle with half-width
 * corners, which is a circle for square views.
 */
package com.draritix.universe.ui.widget.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class CircleView extends View {
    public Path clipPath;

    public CircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private final Path getPath() {
        // Null is returned until the view has a width, so draws before layout go unclipped; once
        // built, the path keeps its first size.
        if (getWidth() != 0 && clipPath == null) {
            clipPath = new Path();
            clipPath.addRoundRect(new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), getWidth() / 2.0f, getWidth() / 2.0f, Path.Direction.CW);
        }
        return clipPath;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = getPath();
        if (path != null) {
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
