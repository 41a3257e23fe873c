/*
 * Picks the premium SKU from the time since first launch, and checks purchases through the billing
 * data source. The resulting premium flag is stored with edit and, when needed, broadcast on
 * PremiumTemp.flow.
 */
package app.preferences

import com.draritix.billing.BillingDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

suspend fun getSku(): String {
    val installTime = getAppFirstLaunchTime()
    val currentTime = System.currentTimeMillis()
    // 24 hours in milliseconds
    val promoPeriodInMilli = 24L * 60L * 60L * 1000L
    // A promo price applies within 24 hours of first launch: install 1,000,000 plus 86,400,000 is
    // 87,400,000, which exceeds a current time of 50,000,000, so the promo SKU is returned.
    val isInPromoPeriod = installTime + promoPeriodInMilli > currentTime
    return if (isInPromoPeriod) {
        "premium1.promo1"
    } else {
        "premium1"
    }
}
suspend fun isPremium(): Boolean = PremiumTempFlow(dataStore.data).first()

/** Premium-state changes, emitted when a check or a purchase changes the flag. */
object PremiumTemp {
    val flow = MutableSharedFlow<Boolean>()
}

val TAG = PremiumTemp::class.java.simpleName
suspend fun checkPremiumSync(forceUpdate:Boolean) : Boolean {
    val purchaseList = BillingDataSource.getInstance().queryPurchases()
    // With no purchases, the function returns false without emitting or writing anything.
    if (purchaseList.isEmpty()) {
        return false
    }
    // checkNotNull throws IllegalStateException if either SKU is missing from the map.
    val promoFlow = checkNotNull(BillingDataSource.getInstance().skuStateMap["premium1.promo1"])
    val skuFlow = checkNotNull(BillingDataSource.getInstance().skuStateMap["premium1"])
    // The first combined value is true if either SKU reports purchased; combine waits until both
    // flows have emitted.
    val mainProPurchased = promoFlow.combine(skuFlow) {
        promoPurchased, generalPurchased -> promoPurchased || generalPurchased
    }.first()

    val isPremiumPreviously = isPremium()
    // Emits only when the result differs from the stored flag, unless forceUpdate is set; the flag
    // is written either way.
    if (isPremiumPreviously != mainProPurchased || forceUpdate) PremiumTemp.flow.emit(mainProPurchased)
    edit { updatePremiumTemp(mainProPurchased) }
    return mainProPurchased
}
