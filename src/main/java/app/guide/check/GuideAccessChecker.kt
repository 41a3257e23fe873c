/*
 * Reads the stored guide-accessed flag once and, if it is false, starts the guide activity from
 * the main activity with no transition; an instance runs when invoked as a suspend function.
 */
package app.guide.check

import android.content.Intent
import app.util.coroutine.CoroutineLauncher
import app.preferences.dataStore
import app.preferences.GuidePageAccessedFlow
import com.draritix.appsearch.nola.page.guide.GuideActivity
import com.draritix.appsearch.nola.page.main.MainActivity
import kotlinx.coroutines.flow.first

class GuideAccessChecker(private val activity: MainActivity) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // first() takes only the current value and stops collecting, so each call checks once.
        val guidePageAccessed = GuidePageAccessedFlow(dataStore.data).first()

        // Open the guide screen when it has not been visited yet
        if (!guidePageAccessed) {
            CoroutineLauncher.launch {
                activity.startActivity(Intent(activity, GuideActivity::class.java))
                // Zero for both animations turns off the transition for the start just made.
                activity.overridePendingTransition(0, 0)
            }
        }
    }
}
