/*
 * Factory for the shared rounded-corner transformation, with a radius of 10 dp converted to pixels
 * using the system display density. Example: density 2.75 gives 27.5, truncated to 27 px.
 */
package app.appsearch.icons;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.content.res.Resources;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class RoundedTransformLazy extends Lambda implements Function0 {

    public final static RoundedTransformLazy INSTANCE = new RoundedTransformLazy();

    public RoundedTransformLazy() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RoundedCorners(
                (int) (10 * Resources.getSystem().getDisplayMetrics().density));
    }
}
