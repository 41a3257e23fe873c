/*
 * A FrameLayout that clips its own drawing and its children to a rounded rectangle whose corner
 * radius is half the width, a circle when the view is square. Both draw passes share one path,
 * built on the first request after the view has a nonzero width and then cached.
 */
package com.draritix.universe.ui.widget.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public final class CircleFrameLayout extends FrameLayout {
    public Path clipPath;

    public CircleFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A ViewGroup skips onDraw by default; clearing this flag makes onDraw, and its clip, run.
        setWillNotDraw(false);
    }

    private final Path getPath() {
        // Before layout the width is 0 and null comes back, so nothing is clipped; once built, the
        // path keeps its first size even if the view is resized.
        if (getWidth() != 0 && clipPath == null) {
            this.clipPath = new Path();
            this.clipPath.addRoundRect(new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), getWidth() / 2.0f, getWidth() / 2.0f, Path.Direction.CW);
        }
        return clipPath;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = getPath();
        if (path != null) {
            Log.d("xxx", "onDraw: " + path);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Path path = getPath();
        if (path != null) {
            // The children are clipped here, separately from the view's own background and content
            // in onDraw.
            canvas.clipPath(path);
        }
        super.dispatchDraw(canvas);
    }
}
