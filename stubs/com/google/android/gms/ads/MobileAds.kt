// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), only the
// members the app calls: initialization completes at once, with no adapters.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Called synchronously, unlike the SDK.
        listener.onInitializationComplete(object : InitializationStatus {})
    }
}
