/*
 * Computes the promo discount percentage from the base and promo product prices and shows it in
 * the promo text on the UI scope. It also defines a small callable that writes a given string into
 * the countdown view.
 */
package premium

import com.draritix.billing.BillingDataSource
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import app.util.coroutine.launchUiScope
import views.visibleOrGone

internal suspend fun bindPromoText(activity: PremiumActivity) {
  val discount =
    BillingDataSource.getInstance().skuDetailsMap.let { it["premium1"]?.value to it["premium1.promo1"]?.value }
      .let { (basicPrice, promoPrice) ->
        if (basicPrice != null && promoPrice != null) {
          val basicMicros = basicPrice.priceAmountMicros
          val promoMicros = promoPrice.priceAmountMicros
          // The promo share is truncated, so the discount rounds up. For example, 5,990,000 and
          // 2,990,000 micros give 49.9, truncated to 49, so the discount is 51.
          100 - (promoMicros * 1f / basicMicros * 100).toInt()
        } else {
          // Percentage shown when either product's details are unavailable
          51
        }
      }
  val text =
    activity.getString(R.string.purchase_promo, discount)
  launchUiScope {
    activity.binding.promoText.visibleOrGone(true)
    activity.binding.promoText.text = text
  }
}

class PromoTextCoroutine(
    private val activity: PremiumActivity,
    private val text: String
) {

    /**
     * This does no dispatch, so it must run on the main thread to touch the view.
     */
    suspend operator fun invoke() {
        activity.binding.timeCountDown.text = text
    }
}
