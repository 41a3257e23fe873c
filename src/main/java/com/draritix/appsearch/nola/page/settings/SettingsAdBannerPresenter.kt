/*
 * Shows or hides the settings screen's native ad banner. Construction launches a coroutine that
 * checks premium status. For premium users it clears the container; otherwise it inflates an
 * AdmobNativeAdView and passes it, with this presenter, to a load callback.
 */
package com.draritix.appsearch.nola.page.settings

import app.settings.AdLoadCallbackListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import com.draritix.ads.admob.adview.AdmobNativeAdView
import com.draritix.appsearch.nola.R
import com.draritix.universe.ui.common.BaseViewHolder
import app.util.coroutine.CoroutineLauncher
import app.preferences.isPremium

class SettingsAdBannerPresenter(@JvmField val container: ViewGroup) : BaseViewHolder(container), LifecycleObserver {
	
	init {
		CoroutineLauncher.launchSuspend { loadAd() }
	}
	
	// Premium users get no ad banner
	private suspend fun loadAd() {
		if (isPremium()) {
			container.removeAllViews()
		} else {
            // Inflated with attachToRoot false, so the container only supplies layout params here.
            val view = LayoutInflater.from(container.context).inflate(R.layout.layout_settings_ad_banner, container, false) as AdmobNativeAdView
            view.setAdLoadCallbackListener(AdLoadCallbackListener(this, view))
		}
	}
}
