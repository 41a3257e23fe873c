package app.terms

import android.content.Intent
import app.preferences.edit
import app.preferences.setGuidePageAccessed
import com.draritix.appsearch.nola.page.main.MainActivity
import kotlinx.coroutines.delay

suspend fun TermsConditionDialog.termsDelayedLaunch(){
    edit { setGuidePageAccessed() }
    // Short pause after saving the guide flag before starting the main screen.
    delay(100)
    // A new task, so the guide and the first main screen do not stay under the new one.
    requireActivity().startActivity(Intent(requireContext(),MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}

class TermsDelayedLaunch(private val fragment: TermsConditionDialog) : suspend () -> Unit {
    override suspend fun invoke() = fragment.termsDelayedLaunch()
}
