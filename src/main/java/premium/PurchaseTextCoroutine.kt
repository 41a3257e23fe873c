/*
 * Sets the purchase label to the purchase string followed by the stored SKU's price in
 * parentheses, on the UI scope. A fixed price is used when that product's details are not loaded.
 */
package premium

import com.draritix.billing.BillingDataSource
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import app.util.coroutine.launchUiScope
import app.preferences.getSku
import app.support.ResourceUtils

internal suspend fun bindPurchaseText(activity: PremiumActivity) {
  getSku()
    .let { sku -> BillingDataSource.getInstance().skuDetailsMap[sku]?.value }
    .let { details ->
      launchUiScope {
        activity.binding.purchaseText
          .text = "${ResourceUtils.getString(R.string.purchase)} (${details?.price ?: "US$5.99"})"
      }
    }
}
