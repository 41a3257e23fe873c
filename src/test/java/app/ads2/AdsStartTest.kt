/*
 * Robolectric tests of the ads start-up. One checks that running the initializer sets the
 * initialized flag and sends the finish broadcast. The other checks that a native ad view reports
 * no ad and adds no children. Both set the app context first and call the initializer directly.
 * until then pumps the main looper so that posted work and broadcasts can arrive.
 */
package app.ads2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.context.AppContextHolder
import com.draritix.ads.admob.adview.AdmobNativeAdView
import com.draritix.appsearch.nola.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsStartTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls for up to 5 seconds, idling the main looper every 20 ms; on timeout it returns without
     * failing, and the asserts after it report the failure.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun adsStartCompletesThroughTheStandInAndBroadcasts() {
        AppContextHolder.context = app
        var broadcasts = 0
        // Registered before the initializer runs, so the finish broadcast cannot arrive with no
        // receiver.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts++ }
        }, IntentFilter("admob_init_finish_action"))
        AdsInitializer(app, "", null).invokeSuspend(Unit)
        until { broadcasts > 0 }
        assertTrue(AdsState.initialized)
        assertTrue(broadcasts > 0)
    }

    @Test
    fun nativeAdLoadReportsNoAd() {
        AppContextHolder.context = app
        AdsInitializer(app, "", null).invokeSuspend(Unit)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.admob_unit_id_high, "high").addAttribute(R.attr.admob_unit_id_mid, "mid").build()
        val view = AdmobNativeAdView(app, attrs)
        var loaded: Boolean? = null
        // The callback gets true or false; null means no answer yet, which is the state until
        // waits out.
        view.setAdLoadCallbackListener { loaded = it }
        until { loaded != null }
        assertEquals(false, loaded)
        assertEquals(0, view.childCount)
    }
}
