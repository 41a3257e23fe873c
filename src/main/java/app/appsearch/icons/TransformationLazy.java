/*
 * Factory behind the transformation Lazy in AppIconViewUtilsKt, which caches the one CircleCrop
 * built here for every circular icon.
 */
package app.appsearch.icons;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class TransformationLazy extends Lambda implements Function0 {

    public final static TransformationLazy INSTANCE = new TransformationLazy();

    public TransformationLazy() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new CircleCrop();
    }
}
