package app.admob.merge;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a unit id with the ad it loaded; both must be non-null.
 */
public final class AdEntry {
    public final NativeAd ad;
    public final String unitId;

    public AdEntry(String str, NativeAd admobAd) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(admobAd, "admobAd");
        this.unitId = str;
        this.ad = admobAd;
    }


}
