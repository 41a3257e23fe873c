/*
 * Supplies half the real width, truncated to an int; for example, 1080 and 1081 both give 540.
 */
package app.preferences;

import app.util.coroutine.DimensionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HalfWidthProvider extends Lambda implements Function0 {
    public static final HalfWidthProvider INSTANCE = new HalfWidthProvider();

    public HalfWidthProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf((int) (DimensionUtils.getRealWidth() * 0.5f));
    }
}
