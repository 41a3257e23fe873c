package app.guide.check

import android.content.Intent
import app.animation.awaitSingle
import app.util.coroutine.CoroutineLauncher
import app.preferences.AppPreferences
import app.preferences.GuidePageAccessedFlow
import com.draritix.appsearch.nola.page.guide.GuideActivity
import com.draritix.appsearch.nola.page.main.MainActivity

class GuideAccessChecker(private val activity: MainActivity) {
    suspend operator fun invoke() {
        // Reads the flag once instead of collecting, so the check runs a single time per call.
        val guidePageAccessed = GuidePageAccessedFlow(AppPreferences.data).awaitSingle()

        // Open the guide screen when it has not been visited yet
        if (!guidePageAccessed) {
            CoroutineLauncher.launch {
                activity.startActivity(Intent(activity, GuideActivity::class.java))
                // Zero for both enter and exit animations makes the guide appear with no
                // transition over the main screen.
                activity.overridePendingTransition(0, 0)
            }
        }
    }
}
