/*
 * Supplies the height left after the 40% block, halved, minus the status_bar_height dimension.
 * With height 2400 and a 63 status bar, (2400 - 960) * 0.5 - 63 gives 657.
 */
package app.preferences;

import app.util.coroutine.DimensionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.animation.AppColors;
import app.context.AppContextHolder;

public final class HeightRemainderProvider extends Lambda implements Function0 {
    public static final HeightRemainderProvider INSTANCE = new HeightRemainderProvider();

    public HeightRemainderProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf((int) ((DimensionUtils.getRealHeight() - LayoutConstants.getFortyPercentHeight()) * 0.5f - AppColors.getDimensionByName(AppContextHolder.getContext(), "status_bar_height")));
    }
}
