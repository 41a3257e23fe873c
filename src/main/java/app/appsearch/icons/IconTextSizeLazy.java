package app.appsearch.icons;

import app.context.AppContextHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Gives the icon text size converted from pixels back to dp, for use with COMPLEX_UNIT_DIP.
 */
public final class IconTextSizeLazy extends Lambda implements Function0 {
    public final static IconTextSizeLazy INSTANCE = new IconTextSizeLazy();

    public IconTextSizeLazy() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Example: 24px at density 2.0 gives 12.0.
        return AppContextHolder.get().getResources().getDimension(com.draritix.appsearch.nola.R.dimen.app_list_icon_text_size)
                / AppContextHolder.get().getResources().getDisplayMetrics().density;
    }
}
