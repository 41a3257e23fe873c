// Stand-in for the billing library's BillingDataSource (a wrapper over Play Billing), only the
// members the app calls. It answers "unpaid": no purchases, no product details, purchaseFlow
// silent. Only a test's own call to setPurchase records a purchase and reports it.
package com.draritix.billing

import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BillingDataSource(
    application: Application, scope: CoroutineScope,
    inAppSkus: Array<String>, subscriptionSkus: Array<String>, autoConsumeSkus: Array<String>
) {
    val billingClient = BillingClient()
    val skuDetailsMap: Map<String, StateFlow<SkuDetails?>> =
        inAppSkus.associateWith { MutableStateFlow<SkuDetails?>(null) }
    // Purchased state per known SKU
    val skuStateMap = inAppSkus.associateWith { MutableStateFlow(false) }
    // SKUs of each new purchase
    val purchaseFlow = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)
    private val purchases = mutableListOf<Purchase>()

    suspend fun queryPurchases(): List<Purchase> =
        billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList.orEmpty() + purchases

    fun refreshPurchases() {}

    fun onBillingFlowLaunched() {}

    /** Test hook: the only way a purchase of [sku] comes to exist. */
    fun setPurchase(sku: String) {
        purchases += Purchase(sku, "test-token")
        skuStateMap[sku]?.value = true
        purchaseFlow.tryEmit(listOf(sku))
    }

    companion object {
        @JvmField @Volatile var instance: BillingDataSource? = null
        @JvmStatic fun getInstance(): BillingDataSource = checkNotNull(instance)
    }
}
