/*
 * View that reads AdMob unit ids and a layout resource from XML attributes and builds an
 * AdMergeLoader from them. It registers itself as the loader's callback and starts loading inside
 * the constructor. onAdReady launches ShowAdCoroutine unless adLoaded is already true. onNoAd
 * reports false to the optional listener. On detach, the loader's adInitReceiver is unregistered
 * from LocalBroadcastManager.
 */
package com.draritix.ads.admob.adview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.admob.merge.AdEntry;
import app.admob.merge.AdMergeLoader;
import app.ads2.AttributeIds;

import com.draritix.appsearch.nola.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.coroutine.CoroutineLauncher;

import com.google.android.gms.ads.nativead.NativeAd;

import app.context.AppContextHolder;

import views.ViewExtensionsKt;

import kotlin.collections.CollectionsKt;

/**
 * 展示 AdMob 原生广告的 View
 */
public final class AdmobNativeAdView extends FrameLayout implements AdMergeLoader.Callback {

    /**
     * While true, onAdReady ignores further ads.
     */
    public boolean adLoaded;
    public AdMergeLoader loader;
    /**
     * Receives Boolean.FALSE from onNoAd. When null, nothing is notified.
     */
    public Function1<? super Boolean, Unit> loadListener;
    /**
     * -1 when the admob_layout attribute is absent.
     */
    public int layoutResId;

    public AdmobNativeAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        TypedArray attributes = context.obtainStyledAttributes(attributeSet, AttributeIds.attributeIds);
        attributes.getString(R.styleable.AdmobNativeAdView_admob_unit_id);
        String unitId = attributes.getString(R.styleable.AdmobNativeAdView_admob_unit_id);
        // Missing attributes become empty strings, so the filter below can drop them by length.
        if (unitId == null) {
            unitId = "";
        }

        String highUnitId = attributes.getString(R.styleable.AdmobNativeAdView_admob_unit_id_high);
        if (highUnitId == null) {
            highUnitId = "";
        }

        String midUnitId = attributes.getString(R.styleable.AdmobNativeAdView_admob_unit_id_mid);
        if (midUnitId == null) {
            midUnitId = "";
        }

        String lowUnitId = attributes.getString(R.styleable.AdmobNativeAdView_admob_unit_id_low);
        if (lowUnitId == null) {
            lowUnitId = "";
        }

        layoutResId = attributes.getResourceId(R.styleable.AdmobNativeAdView_admob_layout, -1);

        // The TypedArray must not be read after recycle, so all values are taken first.
        attributes.recycle();

        ViewExtensionsKt.setVisible(this, false, false);
        // 只保留非空的 id
        ArrayList<String> ids = new ArrayList<>();
        // Only the plain and low ids go into this list, in that order, and empty ones are skipped,
        // so the list may be empty. The high and mid ids are passed separately.
        for (String id : CollectionsKt.listOf(new String[]{unitId, lowUnitId})) {
            if (id.length() > 0) {
                ids.add(id);
            }
        }
        loader = new AdMergeLoader(highUnitId, midUnitId, ids);
        // Set before loadAdmobAds so the loader's callbacks reach this view.
        loader.listener = this;
        loader.loadAdmobAds();
    }

    @Override
    public void onDetachedFromWindow() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(AppContextHolder.get()).unregisterReceiver(loader.adInitReceiver);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAdReady(AdEntry adEntry) {
        NativeAd ad = adEntry.ad;
        if (!adLoaded) {
            CoroutineLauncher.launch(new ShowAdCoroutine(ad, this));
        }
    }

    @Override
    public void onNoAd() {
        // The listener is read into a local once, then null-checked and invoked.
        Function1<? super Boolean, Unit> listener = this.loadListener;
        if (listener != null) {
            listener.invoke(Boolean.FALSE);
        }
    }

    /**
     * A failure reported while this field is still null is not delivered.
     */
    public final void setAdLoadCallbackListener(Function1<? super Boolean, Unit> listener) {
        loadListener = listener;
    }
}
