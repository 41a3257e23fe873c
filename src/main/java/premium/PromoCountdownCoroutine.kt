/*
 * Counts down a 24-hour promo from the app's first launch time, once a second, while the
 * activity's flag stays on. Each tick formats the time left and hands the string to a separately
 * launched PromoTextCoroutine.
 */
package premium

import com.draritix.appsearch.nola.page.premium.PremiumActivity
import app.util.coroutine.CoroutineLauncher
import kotlinx.coroutines.delay
import app.preferences.getAppFirstLaunchTime
import java.util.concurrent.TimeUnit
import kotlin.math.max

class PromoCountdownCoroutine(
    private val activity: PremiumActivity
) {

    suspend operator fun invoke() {
        val launchTime = getAppFirstLaunchTime()

        while (activity.isPromoCountdownRunning) {
            delay(1000)
            // The flag is checked again after the wait, so no update is pushed once the countdown
            // has been stopped during the delay.
            if (!activity.isPromoCountdownRunning) return
            // Time left of the 24-hour promo that starts at the launch time
            val remaining = max(
                0L,
                86400000 - (System.currentTimeMillis() - launchTime)
            )
            // Whole minutes and seconds are left after subtracting larger units. For example,
            // 3,725,000 ms is 1 hour, then 62 − 60 = 2 minutes, then 3725 − 3720 = 5 seconds,
            // giving "01 : 02 : 05".
            val text: String = String.format(
                "%02d : %02d : %02d",
                TimeUnit.MILLISECONDS.toHours(remaining),
                TimeUnit.MILLISECONDS.toMinutes(remaining)
                        - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(
                        remaining
                    )
                ),
                TimeUnit.MILLISECONDS.toSeconds(remaining) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        remaining
                    )
                )
            )
            val coroutine = PromoTextCoroutine(activity, text)
            CoroutineLauncher.launch { coroutine() }
        }
    }
}
