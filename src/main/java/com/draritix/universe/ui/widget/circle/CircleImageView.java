/*
 * An ImageView that clips its drawing to a rounded rectangle with corner radius half its width, so
 * a square view shows a round image; the path is built once a width exists and then cached in
 * clipPath.
 */
package com.draritix.universe.ui.widget.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public final class CircleImageView extends ImageView {
    public Path clipPath;

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private final Path getPath() {
        // A 120 by 120 view gets radius 60, a full circle; the cached path is not rebuilt if the
        // view is resized.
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
            // The clip is set before super.onDraw, so the image is drawn inside the path only.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
