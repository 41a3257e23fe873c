/*
 * Supplies 70% of the cached half width, which is 35% of the real width; for example, 540 gives
 * 378. Reading it computes halfWidth first.
 */
package app.preferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SeventyPercentWidthProvider extends Lambda implements Function0 {
    public static final SeventyPercentWidthProvider INSTANCE = new SeventyPercentWidthProvider();

    public SeventyPercentWidthProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf((int) (LayoutConstants.getHalfWidth() * 0.7f));
    }
}
