package app.terms

import android.content.Intent
import app.preferences.SetGuidePageAccessedAction
import app.preferences.edit
import com.draritix.appsearch.nola.page.main.MainActivity
import kotlinx.coroutines.delay

suspend fun TermsConditionDialog.termsDelayedLaunch(){
    edit(SetGuidePageAccessedAction(null))
    // Short pause after saving the guide flag before starting the main screen.
    delay(100)
    requireActivity().startActivity(Intent(requireContext(),MainActivity::class.java))
}
