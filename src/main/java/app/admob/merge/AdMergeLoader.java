/*
 * Loads native ads for several ad units in parallel and hands one winner, or a no-ad signal, to a
 * Callback. The constructor builds unitIds in priority order (high, mid, extras) and registers a
 * local broadcast receiver that starts a round on each init-finish broadcast. A round resets
 * adDelivered and the shared adsById map, then LoadAdmobAdsCoroutine issues one AdLoader per unit;
 * each answer launches a DispatchAdCoroutine that records it and decides delivery. The listener
 * field is set by callers and may be null; deliverAd then skips the call but still ends the round.
 */
package app.admob.merge;

import kotlin.jvm.internal.Lambda;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.admob.cache.AdCache;
import app.admob.cache.AdEventListener;
import app.admob.cache.CachedAd;
import app.admob.cache.NativeAdReceiver;

import app.ads2.AdConfig;
import app.ads2.AdsState;

import app.base.ForegroundActivity;

import app.context.AppContextHolder;

import app.util.coroutine.CoroutineLauncher;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class AdMergeLoader {

    /**
     * Receives the outcome of a round: onAdReady with the chosen ad, or onNoAd when every unit
     * answered without one.
     */
    public interface Callback {
        void onAdReady(AdEntry adEntry);

        void onNoAd();
    }

    /**
     * Set by deliverAd; while true, DispatchAdCoroutine drops further answers until loadAdmobAds
     * clears it.
     */
    public boolean adDelivered;
    public final AdInitReceiver adInitReceiver;
    /**
     * Answers of the current round keyed by unit id; values may be null and still count as
     * answered.
     */
    public final Map<String, NativeAd> adsById;
    public Callback listener;
    public final String midUnitId;
    public final String highUnitId;
    public final List<String> extraUnitIds;
    /**
     * Non-empty ids in priority order; this list, not the id fields, decides which units are
     * requested and when a round is complete.
     */
    public List<String> unitIds;

    public AdMergeLoader(String highUnitId, String midUnitId, List<String> extraUnitIds) {
        this.highUnitId = highUnitId;
        this.midUnitId = midUnitId;
        this.extraUnitIds = extraUnitIds;

        Collection ids = kotlin.collections.CollectionsKt.listOf(new String[]{highUnitId, midUnitId});
        int size = ids.size();
        ArrayList allIds = new ArrayList(size + extraUnitIds.size());
        allIds.addAll(ids);
        allIds.addAll(extraUnitIds);
        // keep only non-empty unit ids, in priority order
        ArrayList nonEmptyIds = new ArrayList();
        // Example: high "a", mid "", extras ["c"] gives unitIds ["a", "c"], so the empty mid id is
        // never requested.
        for (Object id : allIds) {
            boolean keep = false;
            if (((String) id).length() > 0) {
                keep = true;
            }
            if (keep) {
                nonEmptyIds.add(id);
            }
        }
        this.unitIds = nonEmptyIds;
        this.adsById = new LinkedHashMap<>();
        this.adInitReceiver = new AdInitReceiver();
        // Each broadcast with this action calls loadAdmobAds, so a loader built before ads are
        // initialized can still load later.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(AppContextHolder.get()).registerReceiver(this.adInitReceiver, new IntentFilter("admob_init_finish_action"));
    }


    /**
     * Sets adDelivered even with no listener attached, so the round ends either way; ad must be a
     * NativeAd or the cast fails.
     */
    public static final void deliverAd(AdMergeLoader loader, String unitId, Object ad) {
        Callback callback = loader.listener;
        if (callback != null) {
            callback.onAdReady(new AdEntry(unitId, (NativeAd) ad));
        }
        loader.adDelivered = true;
    }

    /**
     * Returns without loading while AdsState.initialized is false, so a later call, such as from
     * the broadcast receiver, is needed.
     */
    public final void loadAdmobAds() {
        if (!AdsState.initialized) {
            return;
        }
        // Resets delivery and the stored answers, so a new round delivers only its own ads.
        this.adDelivered = false;
        this.adsById.clear();
        CoroutineLauncher.launch(new LoadAdmobAdsCoroutine(null));
    }

    /**
     * Compares counts only, so null answers count as answered; true once each unit of the round
     * has stored an answer.
     */
    public final boolean isAllLoaded() {
        return this.adsById.size() == this.unitIds.size();
    }

    /**
     * Ignores the intent's contents; any delivery of it restarts a round.
     */
    public final class AdInitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadAdmobAds();
        }
    }

    /**
     * Runs through CoroutineLauncher.launch; it only fires the requests and returns, and answers
     * come back later through the per-unit callbacks.
     */
    @DebugMetadata(c = "com.draritix.ads.admob.AdMergeLoader$loadAdmobAd$1", f = "AdMergeLoader.kt", l = {}, m = "invokeSuspend")
    final class LoadAdmobAdsCoroutine extends SuspendLambda implements Function1<Object, Object> {


        LoadAdmobAdsCoroutine(kotlin.coroutines.Continuation<? super LoadAdmobAdsCoroutine> continuation) {
            super(1, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public Object invoke(Object obj) {
            return new LoadAdmobAdsCoroutine((kotlin.coroutines.Continuation) obj).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            final AdMergeLoader loader = AdMergeLoader.this;
            // All units are requested at once; priority is applied only when DispatchAdCoroutine
            // merges the answers.
            for (final String unitId : loader.unitIds) {
                // hands a loaded ad of this unit over to the dispatch coroutine
                final class AdLoadedCallback extends Lambda<kotlin.Unit> implements Function1<NativeAd, kotlin.Unit> {
                    AdLoadedCallback() {
                        super(1);
                    }

                    @Override
                    public kotlin.Unit invoke(NativeAd admobAd) {
                        AdMergeLoader adMergeLoader = loader;
                        Objects.requireNonNull(adMergeLoader);
                        // Each callback captures its own unitId, so the dispatch step knows which
                        // unit answered.
                        CoroutineLauncher.launchOnMain(new DispatchAdCoroutine(adMergeLoader, unitId, admobAd, null));
                        return kotlin.Unit.INSTANCE;
                    }
                }
                AdLoadedCallback callback = new AdLoadedCallback();
                Intrinsics.checkNotNullParameter(unitId, "id");
                Intrinsics.checkNotNullParameter(callback, "callback");
                Intrinsics.checkNotNullParameter(unitId, "id");
                // Drops any cached ad for this unit before a fresh request.
                CachedAd removed = AdCache.cachedAds.remove(unitId);
                if (removed != null) {
                    System.currentTimeMillis();
                }
                Intrinsics.checkNotNullParameter(unitId, "id");
                Intrinsics.checkNotNullParameter(callback, "callback");
                // Uses the foreground activity when there is one, else the application context.
                Context current = ForegroundActivity.current();
                if (current == null) {
                    current = AppContextHolder.get();
                }
                Intrinsics.checkNotNullParameter(unitId, "id");
                // Finds the first AdConfig whose id equals this unit id.
                Iterator it = AdsState.adConfigs.iterator();
                Object found = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual(((AdConfig) next).id, unitId)) {
                        found = next;
                        break;
                    }
                }
                AdConfig adConfig = (AdConfig) found;
                // Units with no matching config fall back to a default AdConfig for this id.
                if (adConfig == null) {
                    adConfig = new AdConfig(unitId, 0, 2);
                }
                // The native-ad receiver and the ad event listener share this callback and unit
                // id.
                NativeAdReceiver innerListener = new NativeAdReceiver(callback, unitId);
                AdEventListener adListener = new AdEventListener(unitId, callback);
                AdLoader adLoader = new AdLoader.Builder(current, unitId)
                        .forNativeAd(innerListener)
                        .withAdListener(adListener)
                        .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(adConfig.adChoicesPlacement).build())
                        .build();
                // Every request carries the same test device id.
                adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
