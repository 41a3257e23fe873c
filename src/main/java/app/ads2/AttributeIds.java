package app.ads2;

import com.draritix.appsearch.nola.R;

/**
 * Styleable attribute ids.
 */
public final class AttributeIds {
    /**
     * The five AdmobNativeAdView attributes: layout, unit id, high unit id, low unit id, mid unit id.
     */
    public final static int[] attributeIds = R.styleable.AdmobNativeAdView;
}
