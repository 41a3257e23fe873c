/*
 * Merges one unit's answer into the loader's current round and decides whether to deliver an ad.
 * It stores the answer, delivers the high unit's ad the moment it appears, and otherwise waits
 * until every unit has answered before falling back to the mid unit and then to the first loaded
 * unit in unitIds order. If all units answered without an ad, it calls onNoAd. Each outcome logs
 * an analytics event, with the chosen unit id where one was chosen.
 */
package app.admob.merge;

import analytics.Analytics;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.draritix.ads.admob.AdMergeLoader$dispatchAd$1", f = "AdMergeLoader.kt", l = {}, m = "invokeSuspend")
public final class DispatchAdCoroutine extends SuspendLambda implements Function1<Object, Object> {
    // May be null; it is stored as an answer that counts toward isAllLoaded but is never
    // delivered.
    public final NativeAd admobAd;
    public final AdMergeLoader loader;
    public final String unitId;


    public DispatchAdCoroutine(AdMergeLoader loader, String unitId, NativeAd admobAd, kotlin.coroutines.Continuation<? super DispatchAdCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.loader = loader;
        this.unitId = unitId;
        this.admobAd = admobAd;
    }

    @Override
    public Object invoke(Object obj) {
        // Builds a fresh coroutine carrying the same loader, unit id and ad for each launch.
        return new DispatchAdCoroutine(this.loader, this.unitId, this.admobAd,
                (kotlin.coroutines.Continuation) obj).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdMergeLoader.Callback callback;
        String selectedUnitId;
        Object selectedAd;
        ResultKt.throwOnFailure(result);
        // Stored before deciding, so isAllLoaded below already counts this unit.
        this.loader.adsById.put(this.unitId, this.admobAd);
        AdMergeLoader loader = this.loader;
        Map<String, NativeAd> map = loader.adsById;
        Map loadedAds = new LinkedHashMap();
        for (Map.Entry<String, NativeAd> entry : map.entrySet()) {
            NativeAd admobAd = entry.getValue();
            if (admobAd != null) {
                loadedAds.put(entry.getKey(), entry.getValue());
            }
        }
        // Skips to onNoAd only when every unit has answered and none gave an ad.
        if (!loadedAds.isEmpty() || !loader.isAllLoaded()) {



            // A round delivers at most once; answers after delivery change adsById but nothing
            // else.
            if (loader.adDelivered) {
                return kotlin.Unit.INSTANCE;
            }
            NativeAd high = loader.adsById.get(this.loader.highUnitId);

            if (high == null) {
                // Without the high ad, lower priorities wait for all answers, so a slow high unit
                // still beats a fast fallback.
                if (!loader.isAllLoaded()) {
                    return kotlin.Unit.INSTANCE;
                }
                NativeAd mid = loader.adsById.get(loader.midUnitId);
                if (mid != null) {
                    Analytics.logEvent("ad_admob_mid_catch", kotlin.collections.MapsKt.mapOf(new Pair<>("unitId", this.loader.midUnitId)));
                    selectedUnitId = loader.midUnitId;
                    selectedAd = mid;
                } else {
                    // Example: unitIds [H, M, X] answering X with an ad, then M and H without: the
                    // first two calls return early, the third finds neither high nor mid and
                    // delivers X here.
                    Iterable iterable = loader.unitIds;
                    ArrayList<AdEntry> loadedEntries = new ArrayList<>();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        String unitId = (String) it.next();
                        AdEntry entry = null;
                        NativeAd ad = loader.adsById.get(unitId);
                        if (ad != null) {
                            entry = new AdEntry(unitId, ad);
                        }
                        if (entry != null) {
                            loadedEntries.add(entry);
                        }
                    }
                    AdEntry first = kotlin.collections.CollectionsKt.firstOrNull(loadedEntries);
                    if (first == null) {
                        return kotlin.Unit.INSTANCE;
                    }

                    Analytics.logEvent("ad_admob_low_catch", kotlin.collections.MapsKt.mapOf(new Pair<>("unitId", first.unitId)));
                    selectedUnitId = first.unitId;
                    selectedAd = first.ad;
                }
            } else {
                // Delivered as soon as it arrives, whether or not other units have answered.
                AdMergeLoader.deliverAd(loader, loader.highUnitId, high);
                Analytics.logEvent("ad_admob_high_catch", kotlin.collections.MapsKt.mapOf(new Pair<>("unitId", this.loader.highUnitId)));
                return kotlin.Unit.INSTANCE;
            }
            AdMergeLoader.deliverAd(this.loader, selectedUnitId, selectedAd);
            return kotlin.Unit.INSTANCE;
        }

        // every unit has answered and none produced an ad
        callback = this.loader.listener;
        if (callback != null) callback.onNoAd();
        Analytics.logEvent("ad_empty", java.util.Collections.emptyMap());
        return kotlin.Unit.INSTANCE;
    }
}
