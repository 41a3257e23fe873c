package app.panel.dispatch;

import app.support.h_2;

import kotlin.Lazy;

public final class PanelDimens {
    /**
     * Indicator size is resolved lazily on first access, then reused.
     */
    public static final Lazy indicatorSize$delegate = h_2.f(IndicatorSizeFactory.INSTANCE);
}
