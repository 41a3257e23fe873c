package app.admob.merge;

import l2.p_2;

/**
 * Pairs a unit id with the ad it loaded; both must be non-null.
 */
public final class AdEntry {
    public final n4.b_2 ad;
    public final String unitId;

    public AdEntry(String str, n4.b_2 admobAd) {
        p_2.g(str, "id");
        p_2.g(admobAd, "admobAd");
        this.unitId = str;
        this.ad = admobAd;
    }


}
