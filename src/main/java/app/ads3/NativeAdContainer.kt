/*
 * Wraps a Google native ad in a FrameLayout that inflates the given NativeAdView layout once and
 * fills it with the current ad's assets whenever it can. The container registers itself as the
 * loader's callback, so new ads arrive through onAdReady, which swaps in the new ad and tries to
 * bind it. Binding runs only while the view is attached to a window. An ad older than ten minutes
 * is not bound; the container asks the loader for a new one instead. Attachment and regaining
 * window focus are the other triggers for binding and reloading.
 */
package app.ads3

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.admob.merge.AdEntry
import app.admob.merge.AdMergeLoader
import app.admob.merge.DrawableUpdater
import app.analytics.logEvent
import app.support.ErrorReporter
import app.support.ViewUtils
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.draritix.appsearch.nola.R

@SuppressLint("ViewConstructor")
class NativeAdContainer(
    context: Context,
    private val adLoader: AdMergeLoader,
    private val layoutId: Int,
    private var nativeAd: NativeAd,
) : FrameLayout(context),
    AdMergeLoader.Callback {
    /**
     * The layout is inflated once, with this container as the parent for layout params but not
     * attached; init then adds it as the only child.
     */
    private val adViewLazy: Lazy<NativeAdView> =
        lazy {
            LayoutInflater
                .from(context)
                .inflate(layoutId, this, false) as NativeAdView
        }

    private var attached: Boolean = false
    /**
     * Starts at construction time, so the ad passed to the constructor counts as fresh for its
     * first ten minutes.
     */
    private var lastLoadTime = System.currentTimeMillis()

    init {
        addView(getAdView())
        // Registers this container as the loader's callback so that later loads reach onAdReady.
        adLoader.listener = this
    }

    override fun onAdReady(entry: AdEntry) {
        lastLoadTime = System.currentTimeMillis()
        // The previous ad is destroyed only when a different ad arrives, so the same ad delivered
        // twice is kept and rebound.
        if (nativeAd != entry.ad) {
            nativeAd.destroy()
            nativeAd = entry.ad
        }
        tryBind()
    }

    override fun onNoAd() = Unit

    /**
     * Binding errors other than the retried IllegalStateException are caught here and logged as an
     * event with the exception's class name and message, leaving the container as it was.
     */
    private fun tryBind() {
        if (!attached) return
        if (isStale()) {
            adLoader.loadAdmobAds()
            return
        }
        try {
            populateAdView()
        } catch (e: Exception) {
            val args =
                linkedMapOf(
                    "exception" to e.javaClass.simpleName,
                    "message" to (e.message ?: ""),
                )
            logEvent("ad_bind_exception", args)
        }
    }

    private fun populateAdView() {
        val adView = getAdView()

        val ad = nativeAd

        val iconView = adView.findViewById<ImageView?>(R.id.iconView)
        val iconWrapper = adView.findViewById<ViewGroup?>(R.id.iconWrapper)
        val bigCoverView = adView.findViewById<ImageView?>(R.id.bigCoverView)
        val bigCoverWrapper = adView.findViewById<ImageView?>(R.id.bigCoverViewWrapper)
        val titleView = adView.findViewById<TextView?>(R.id.titleView)
        val descView = adView.findViewById<TextView?>(R.id.descView)
        val starView = adView.findViewById<RatingBar?>(R.id.starView)
        val starWrapper = adView.findViewById<View?>(R.id.starViewWrapper)
        val actionTextView = adView.findViewById<TextView?>(R.id.actionTextView)
        val hoverActionView = adView.findViewById<View?>(R.id.admobHoverActionView)
        val priceView = adView.findViewById<TextView?>(R.id.ad_price)
        val storeView = adView.findViewById<TextView?>(R.id.ad_store)
        val sponsoredLabel = adView.findViewById<View?>(R.id.sponsoredLabelView)
        val mediaView = adView.findViewById<MediaView?>(R.id.mediaView)
        adView.findViewById<View?>(R.id.containerView)

        adView.iconView = iconView
        adView.imageView = bigCoverView
        adView.headlineView = titleView
        // A layout with a hover action view uses it as the click target for the call to action;
        // otherwise the text button is used.
        adView.callToActionView = hoverActionView ?: actionTextView
        adView.starRatingView = starView
        adView.advertiserView = sponsoredLabel
        adView.bodyView = descView
        adView.storeView = storeView
        adView.priceView = priceView
        adView.mediaView = mediaView

        (adView.headlineView as? TextView)?.text = ad.headline
        descView?.text = ad.body
        (adView.callToActionView as? TextView)?.text = ad.callToAction

        ad.mediaContent?.let { mediaContent ->
            mediaView?.setMediaContent(mediaContent)
        }
        mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        mediaView?.let { ViewUtils.setVisible(it) }

        (adView.bodyView as? TextView)?.text = ad.body
        actionTextView?.text = ad.callToAction
        hoverActionView?.let { ViewUtils.setVisible(it) }

        val icon = ad.icon
        // With no icon, both the icon and its wrapper are hidden.
        if (icon == null) {
            iconView?.let { ViewUtils.setVisible(it, visible = false) }
            iconWrapper?.let { ViewUtils.setVisible(it, visible = false) }
        } else {
            iconView?.let { ViewUtils.setVisible(it) }
            iconView?.let { it.post(DrawableUpdater(it, icon)) }
        }

        val imageList = ad.images
        val img = imageList.firstOrNull()
        val cover = img?.drawable

        // An empty image list or an image without a drawable gives a null cover, which hides the
        // cover view and its wrapper.
        bigCoverView?.let { ViewUtils.setVisible(it, visible = cover != null) }
        bigCoverWrapper?.let { ViewUtils.setVisible(it, visible = cover != null) }
        bigCoverView?.setImageDrawable(cover)

        priceView?.text = ad.price
        priceView?.let { ViewUtils.setVisible(it, visible = !ad.price.isNullOrEmpty()) }

        storeView?.text = ad.store
        storeView?.let { ViewUtils.setVisible(it, visible = !ad.store.isNullOrEmpty()) }

        // A missing rating becomes 0 and hides the stars; a rating of 4.5 is shown.
        val ratingFloat = ad.starRating?.toFloat() ?: 0f
        starView?.rating = ratingFloat
        starView?.let { ViewUtils.setVisible(it, visible = ratingFloat > 0) }
        starWrapper?.let { ViewUtils.setVisible(it, visible = ratingFloat > 0) }

        // The native ad is set only after every asset view has been registered and filled. On
        // IllegalStateException the view is removed from and re-added to its parent, then set once
        // more. A second failure propagates to tryBind's catch.
        try {
            adView.setNativeAd(ad)
        } catch (e: IllegalStateException) {
            ErrorReporter.report(e)
            // Re-attach the ad view to its parent before binding again
            val parentGroup = adView.parent as? ViewGroup
            parentGroup?.let { parent ->
                parent.removeView(adView)
                parent.addView(adView)
            }
            adView.setNativeAd(ad)
        }

        ViewUtils.setVisible(this, visible = true)

        logEvent("ad_bind", emptyMap())
    }

    private fun getAdView(): NativeAdView = adViewLazy.value

    /**
     * Stale means more than 10 × 60 × 1000 = 600,000 ms, or ten minutes, since the last load.
     */
    private fun isStale(): Boolean = System.currentTimeMillis() - lastLoadTime > 10 * 60 * 1_000L

    /**
     * Attaching sets the flag before binding, so an ad that arrived while the view was detached is
     * bound now.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        tryBind()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }

    /**
     * Regaining focus after ten minutes requests a new ad; the result arrives through onAdReady.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus && isStale()) {
            adLoader.loadAdmobAds()
        }
    }
}
