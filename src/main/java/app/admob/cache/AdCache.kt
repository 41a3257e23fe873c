package app.admob.cache

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/** Native ads kept per unit id; a new load of a unit drops its entry. */
object AdCache {
    @JvmField val cachedAds = mutableMapOf<String, CachedAd>()
}

/**
 * loadTime is stored with the ad, but nothing here checks it.
 */
class CachedAd(val ad: NativeAd, val loadTime: Long)

/** Hands each native ad loaded for [unitId] to [callback]. */
class NativeAdReceiver(private val callback: (NativeAd?) -> Unit, private val unitId: String) :
    NativeAd.OnNativeAdLoadedListener {
    /**
     * Every loaded ad is passed to the callback; unitId is not read here.
     */
    override fun onNativeAdLoaded(ad: NativeAd) = callback(ad)
}

/** Reports a failed load of [unitId] to [callback] as no ad. */
class AdEventListener(private val unitId: String, private val callback: (NativeAd?) -> Unit) : AdListener() {
    /**
     * The error details are dropped, and the callback gets null.
     */
    override fun onAdFailedToLoad(error: LoadAdError) = callback(null)
}
