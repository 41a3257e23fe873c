package com.draritix.ads.admob.adview

import android.view.LayoutInflater
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** Shows a delivered ad: the view's ad layout (a NativeAdView) holding [ad], then reports it loaded. */
class ShowAdCoroutine(private val ad: NativeAd, private val view: AdmobNativeAdView) : suspend () -> Unit {
    override suspend fun invoke() {
        // With attachToRoot false the layout's own root comes back; it must be a NativeAdView or
        // the cast throws.
        val adView = LayoutInflater.from(view.context).inflate(view.layoutResId, view, false) as NativeAdView
        adView.setNativeAd(ad)
        // Clears any earlier ad first, so only one ad view is shown.
        view.removeAllViews()
        view.addView(adView)
        view.adLoaded = true
        view.loadListener?.invoke(true)
    }
}
