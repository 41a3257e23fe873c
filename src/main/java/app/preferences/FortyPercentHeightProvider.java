/*
 * Supplies 40% of the real height, truncated to an int; for example, 2400 gives 960.
 */
package app.preferences;

import app.util.coroutine.DimensionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FortyPercentHeightProvider extends Lambda implements Function0 {
    public static final FortyPercentHeightProvider INSTANCE = new FortyPercentHeightProvider();

    public FortyPercentHeightProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf((int) (DimensionUtils.getRealHeight() * 0.4f));
    }
}
