// Stand-in for Google Play Billing 3.x (com.android.billingclient:billing), only the members the
// app calls. It answers "unpaid": no purchases are held and a billing flow never opens.
package com.android.billingclient.api

import android.app.Activity

class BillingResult(val responseCode: Int)

class SkuDetails(val price: String, val priceAmountMicros: Long)

class Purchase(val sku: String, val purchaseToken: String) {
    class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>?)
}

class BillingFlowParams {
    class Builder {
        fun setSkuDetails(details: SkuDetails) = this
        fun setOldSku(sku: String?, purchaseToken: String?) = this
        fun build() = BillingFlowParams()
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingClient {
    object SkuType { const val INAPP = "inapp"; const val SUBS = "subs" }
    object BillingResponseCode { const val OK = 0; const val BILLING_UNAVAILABLE = 3 }

    fun queryPurchases(skuType: String) =
        Purchase.PurchasesResult(BillingResult(BillingResponseCode.OK), emptyList())

    /**
     * Always unavailable here, unlike Play Billing, which opens the purchase screen.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) =
        BillingResult(BillingResponseCode.BILLING_UNAVAILABLE)
}
