/*
 * Launches a Play Billing purchase flow for one SKU and shows a toast on failure. It takes the
 * SKU's details from the shared BillingDataSource, looks through held subscriptions for one whose
 * SKU is an upgrade SKU, and uses its SKU and token as the old SKU. It then builds the flow
 * parameters and launches the flow on the activity. A successful launch notifies the data source
 * on the main dispatcher. A missing SKU or a launch result other than OK shows the failure
 * message.
 */
package premium

import android.view.View
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import com.draritix.billing.BillingDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Arrays
import java.util.LinkedList

class PurchaseCoroutine(
    private val sku: String,
    private val activity: PremiumActivity,
    private val view: View
) {
    suspend operator fun invoke() {
        var success = false
        val billingSource = BillingDataSource.getInstance()
        val upgradeSkusVarargs = arrayOf<String>()

        val skuDetailsMap = billingSource.skuDetailsMap
        // This is null when no details are loaded for the SKU. In that case nothing is launched
        // and the failure toast is shown.
        val productDetails = skuDetailsMap.get(sku)?.value

        if (productDetails != null) {
            val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            billingFlowParamsBuilder.setSkuDetails(productDetails)
            val upgradeSKUs = Arrays.copyOf(upgradeSkusVarargs, upgradeSkusVarargs.size)

            // Held subscriptions whose SKU is one of the upgrade SKUs
            val upgradePurchases = LinkedList<Purchase>()
            val upgradeResult =
                billingSource.billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            val upgradeBillingResult = upgradeResult.billingResult
            // Only an OK query result is scanned, so any other response code leaves the upgrade
            // list empty.
            if (upgradeBillingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val list = upgradeResult.purchasesList
                if (list != null) {
                    for (purchase in list) {
                        for (upgradeSku in upgradeSKUs) {
                            if (purchase.sku == upgradeSku) {
                                upgradePurchases.add(purchase)
                            }
                        }
                    }
                }
            }

            var oldSku: String? = null
            var purchaseToken: String? = null
            // An old SKU and token are set only when exactly one held subscription matches. Zero
            // or several matches leave both null.
            when (upgradePurchases.size) {
                0 -> {
                    oldSku = null
                    purchaseToken = null
                }
                1 -> {
                    val purchase = upgradePurchases[0]
                    oldSku = purchase.sku
                    purchaseToken = purchase.purchaseToken
                }
                else -> {
                    oldSku = null
                    purchaseToken = null
                }
            }

            val billingClient = billingSource.billingClient
            billingFlowParamsBuilder.setOldSku(oldSku, purchaseToken)
            val billingResult =
                billingClient.launchBillingFlow(activity, billingFlowParamsBuilder.build())
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A new scope on the main dispatcher runs onBillingFlowLaunched, so the
                // notification is not awaited here.
                CoroutineScope(Dispatchers.Main).launch {
                    billingSource.onBillingFlowLaunched()
                }
                success = true
            }
        }

        // The toast uses the view's context and covers both failure paths.
        if (!success) {
            Toast.makeText(view.context, R.string.purchase_fail, Toast.LENGTH_LONG).show()
        }
    }
}
