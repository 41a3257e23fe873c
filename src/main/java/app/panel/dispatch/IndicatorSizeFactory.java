/*
 * Zero-argument lambda that reads the panel touch indicator size in pixels from the app's
 * resources. PanelDimens hands it to a lazy initializer, so the resource lookup runs only on first
 * access.
 */
package app.panel.dispatch;

import app.context.AppContextHolder;

import com.draritix.appsearch.nola.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class IndicatorSizeFactory extends Lambda implements Function0 {
    public static final IndicatorSizeFactory INSTANCE = new IndicatorSizeFactory();

    public IndicatorSizeFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // getDimensionPixelSize converts the dimension to whole pixels and returns an int, which
        // is boxed here because invoke returns Object.
        return AppContextHolder.get().getResources().getDimensionPixelSize(R.dimen.panel_touch_indicator_size);
    }
}
