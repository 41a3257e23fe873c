/*
 * Fills the premium page hint on the UI scope according to the stored SKU. For the promo SKU it
 * shows the offer text with the price struck through, fills the promo text and starts the
 * countdown. Any other SKU gets the use-forever message.
 */
package premium

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import com.draritix.billing.BillingDataSource
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import app.util.coroutine.launchCpuScope
import app.util.coroutine.launchIoScope
import app.util.coroutine.launchUiScope
import app.preferences.getSku
import views.visibleOrGone

internal suspend fun bindHintText(activity: PremiumActivity) {
  // Details of the base product, or null if they are not loaded yet.
  BillingDataSource.getInstance().skuDetailsMap["premium1"]?.value
    .let { details ->
      launchUiScope {
        if (getSku() == "premium1.promo1") {
          // Price shown when the product details are unavailable
          val price = details?.price ?: "US$5.99"
          activity.getString(R.string.purchase_limit_time_offer, price)
            .let { text -> SpannableStringBuilder(text) }
            .apply { setSpan(StrikethroughSpan(),
              indexOf(price), length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            .let { spannable -> activity.binding.hintText.text = spannable }
          launchIoScope { bindPromoText(activity) }
          // The flag is set before the countdown coroutine is launched.
          activity.offerActive = true
          activity.binding.timeCountDown.visibleOrGone(true)
          activity.binding.timeCountDown.setCharacterLists(":", "9", "8", "7", "6", "5", "4", "3", "2", "1", "0")
          launchCpuScope { activity.promoCountdown() }
        } else {
          activity.binding.hintText.text = activity.getString(R.string.purchase_use_forever)
        }
      }
    }
  }
