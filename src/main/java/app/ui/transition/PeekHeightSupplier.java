/*
 * Stateless singleton function that returns the current display height as a boxed value, serving
 * as the initializer for a lazily computed height.
 */
package app.ui.transition;

import app.util.coroutine.DimensionUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PeekHeightSupplier extends Lambda implements Function0 {
    public static final PeekHeightSupplier INSTANCE = new PeekHeightSupplier();

    public PeekHeightSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return DimensionUtils.getDisplayHeight();
    }
}
