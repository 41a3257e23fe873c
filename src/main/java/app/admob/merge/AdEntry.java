/*
 * Immutable pair of a loaded native ad and the ad unit id it came from; the constructor rejects
 * null for either argument by throwing.
 */
package app.admob.merge;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class AdEntry {
    public final NativeAd ad;
    public final String unitId;

    public AdEntry(String unitId, NativeAd ad) {
        Intrinsics.checkNotNullParameter(unitId, "id");
        Intrinsics.checkNotNullParameter(ad, "admobAd");
        this.unitId = unitId;
        this.ad = ad;
    }


}
