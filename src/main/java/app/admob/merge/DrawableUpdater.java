/*
 * Runnable that sets an ImageView's drawable to whatever drawableSource.a() returns at run time,
 * not at construction.
 */
package app.admob.merge;

import android.widget.ImageView;

public final class DrawableUpdater implements Runnable {
    public final ImageView imageView;
    public final n4.b_2.b_3 drawableSource;

    public DrawableUpdater(ImageView imageView, n4.b_2.b_3 drawableSource) {
        this.imageView = imageView;
        this.drawableSource = drawableSource;
    }

    @Override
    public final void run() {
        this.imageView.setImageDrawable(this.drawableSource.a());
    }
}
