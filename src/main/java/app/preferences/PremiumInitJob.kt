/*
 * Collects the billing purchase flow and, for each value it emits, marks premium as active, shows
 * a toast, pushes true into PremiumTemp.flow, refreshes purchases, waits one second, then restarts
 * MainActivity; the emitted value itself is ignored, and any exception ends collection silently.
 * PremiumInitJob exposes the same work as a suspend function type.
 */
package app.preferences

import com.draritix.appsearch.nola.R
import app.toast.ToastUtils
import app.util.coroutine.CoroutineLauncher
import com.draritix.billing.BillingDataSource
import app.context.AppContextHolder
import android.content.Intent
import com.draritix.appsearch.nola.page.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation

/**
 * Init a coroutine to check if the user purchased premium upgrade.
 */
suspend fun CoroutineScope.premiumInitJob() {
    try {
        // This suspends for as long as the purchase flow stays open, repeating the whole sequence
        // on every emission.
        BillingDataSource.getInstance().purchaseFlow.collect { value ->
            updatePremiumTemp(true)
            ToastUtils.showToast(R.string.purchase_ok, null, 1, 0)
            PremiumTemp.flow.emit(true)
            BillingDataSource.getInstance().refreshPurchases()
            delay(1000)
            // Start MainActivity in a fresh task
            CoroutineLauncher.launch {
                with(AppContextHolder.get()) {
                    this.startActivity(Intent(AppContextHolder.get(), MainActivity::class.java).apply {
                        // NEW_TASK is required when starting from a non-Activity context, and with
                        // CLEAR_TASK the existing task is cleared first.
                        this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                }
            }
        }
    } catch (e: Exception) {
    }
}

/**
 * The Continuation argument is never read.
 */
class PremiumInitJob(@Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.premiumInitJob()
}
