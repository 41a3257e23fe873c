package app.admob.merge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a unit id with the ad it loaded; both must be non-null.
 */
public final class AdEntry {
    public final n4.b_2 ad;
    public final String unitId;

    public AdEntry(String str, n4.b_2 admobAd) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(admobAd, "admobAd");
        this.unitId = str;
        this.ad = admobAd;
    }


}
