package premium

import com.draritix.appsearch.nola.page.premium.PremiumActivity
import com.robinhood.ticker.TickerView

class PromoTextCoroutine(
    private val activity: PremiumActivity,
    private val text: String
) {

    suspend operator fun invoke() {
        // Assumes the binding's countdownTicker is a TickerView; any other type makes the cast
        // throw.
        val binding = activity.binding
        (binding.countdownTicker as TickerView).text = text
    }
}
