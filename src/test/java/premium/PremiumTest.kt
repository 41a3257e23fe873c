/*
 * Tests the premium purchase screen and the premium checks against a billing client that holds no
 * purchases and answers BILLING_UNAVAILABLE when a billing flow is launched. Each test starts from
 * a new BillingDataSource, premium off and a first launch time of now. Checks wait through
 * until(), which idles the main looper with real sleeps until a condition holds or 5 s pass,
 * because billing and DataStore work also runs on other threads.
 */
package premium

import android.os.Looper
import app.launch.InitBillingJob
import app.preferences.appFirstLaunchTime
import app.preferences.checkPremiumSync
import app.preferences.dataStore
import app.preferences.getSku
import app.preferences.isPremium
import app.preferences.updatePremiumTemp
import androidx.datastore.preferences.core.edit
import com.draritix.appsearch.nola.Application
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.main.MainActivity
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import com.draritix.billing.BillingDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    /** Idles the main looper until [done] holds (coroutines run on other threads too). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun unpaidUser() {
        // A fresh billing start for each test (the stand-in's state is static), premium off
        BillingDataSource.instance = null
        // Runs the billing start-up job at once, so the new instance is set up before any test
        // touches it.
        InitBillingJob(app, null).invokeSuspend(Unit)
        // A first launch time of now keeps the promo SKU in effect.
        runBlocking { updatePremiumTemp(false); dataStore.edit { it[appFirstLaunchTime] = System.currentTimeMillis() } }
    }

    @Test
    fun screenShowsPromoTextsWithFallbackPrices() {
        val controller = Robolectric.buildActivity(PremiumActivity::class.java).setup()
        val b = controller.get().binding
        // Waits until the promo text is filled and a price in brackets has been added to the
        // purchase text.
        until { b.promoText.text.isNotEmpty() && b.purchaseText.text.contains("(") }
        // US$5.99 is the fallback price the test name refers to, expected in both the hint and the
        // purchase text.
        assertEquals(app.getString(R.string.purchase_limit_time_offer, "US$5.99"), b.hintText.text.toString())
        assertEquals(app.getString(R.string.purchase_promo, 51), b.promoText.text.toString())
        assertEquals(app.getString(R.string.purchase) + " (US$5.99)", b.purchaseText.text.toString())
        // With the first launch just set, the countdown must start just under 24 hours.
        until { b.timeCountDown.text?.startsWith("23 : 59") == true }
        controller.destroy()
    }

    @Test
    fun unpaidPurchaseFailsAndEveryCheckStaysShut() {
        val controller = Robolectric.buildActivity(PremiumActivity::class.java).setup()
        // Purchasing meets a billing flow that answers BILLING_UNAVAILABLE, so the fail toast is
        // expected.
        controller.get().binding.purchaseText.performClick()
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.purchase_fail) }
        runBlocking {
            // Neither check may report premium after the failed attempt, whichever flag
            // checkPremiumSync is given.
            assertFalse(checkPremiumSync(true))
            assertFalse(isPremium())
        }
        controller.destroy()
    }

    @Test
    fun testSetPurchaseGrantsPremiumAndRestartsMain() {
        val billing = BillingDataSource.getInstance()
        // Waits for a collector on purchaseFlow, so the purchase set next has a listener.
        runBlocking { withTimeout(5000) { billing.purchaseFlow.subscriptionCount.first { it > 0 } } }
        billing.setPurchase("premium1")
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.purchase_ok) }
        var started: String? = null
        // Keeps the last non-null class name, because each read removes the intent from the
        // started-activity queue.
        until { started = shadowOf(app).nextStartedActivity?.component?.className ?: started; started != null }
        assertEquals(MainActivity::class.java.name, started)
        runBlocking {
            assertTrue(isPremium())
            assertTrue(checkPremiumSync(false))
        }
    }

    @Test
    fun promoSkuOnlyWithin24HoursOfFirstLaunch() = runBlocking {
        assertEquals("premium1.promo1", getSku())
        // One millisecond past 24 hours since first launch, so the SKU loses its .promo1 suffix.
        dataStore.edit { it[appFirstLaunchTime] = System.currentTimeMillis() - 24 * 3600_000L - 1 }
        assertEquals("premium1", getSku())
    }
}
