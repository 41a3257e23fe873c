package premium

import billing.BillingRepository
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import app.util.coroutine.launchUiScope
import preferences.getSku
import support.AppStrings

internal suspend fun bindPurchaseText(activity: PremiumActivity) {
  // The price comes from the details of the currently stored sku and is set on the UI scope.
  getSku()
    .let { sku -> BillingRepository.detailsOf(sku) }
    .let { details ->
      launchUiScope {
        activity.binding.purchaseText
          .text = "${AppStrings.get(R.string.purchase)} (${details?.price})"
      }
    }
}
