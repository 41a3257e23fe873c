/*
 * Caches the panel touch indicator size, which IndicatorSizeFactory computes on first access.
 */
package app.panel.dispatch;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class PanelDimens {
    public static final Lazy indicatorSizeLazy = LazyKt.lazy(IndicatorSizeFactory.INSTANCE);

    public static int getIndicatorSize() {
        // Unboxes the Integer that the lazy produced on its first call.
        return (Integer) indicatorSizeLazy.getValue();
    }
}
