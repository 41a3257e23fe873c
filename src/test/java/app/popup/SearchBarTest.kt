/*
 * One Robolectric test starts MainActivity with a single installed app and types "B" on the
 * on-screen search keyboard. It then checks that the clear button empties the search text and the
 * hide button sets the keyboard to GONE. settle after each step runs 30 rounds of 50 ms looper
 * time with short real sleeps, so that posted and delayed work can finish.
 */
package app.popup

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.context.AppContextHolder
import app.guide.check.MainActivity
import app.launch.AppSettings
import app.launch.AppSettingsIconStyle
import app.launch.AppSettingsManager
import com.draritix.appsearch.nola.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The search bar's clear and hide buttons. */
@RunWith(RobolectricTestRunner::class)
class SearchBarTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun clearButtonEmptiesTheTypedKeys() {
        AppContextHolder.context = app
        Thread.sleep(500); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()   // the app's own start-up settings read lands first
        // Fixed settings go in only after the start-up read has landed, so that read cannot
        // overwrite them.
        AppSettingsManager.settings = AppSettings(false, 0, 0, null, false, 0, false, false, false, false, false,
            AppSettingsIconStyle(), 0, null, false, false, 63487)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.beta"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.beta"; nonLocalizedLabel = "Beta" }
        })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Tapping the search field brings up the app's search keyboard.
        activity.findViewById<View>(R.id.edit_text)!!.performClick(); settle()
        // A key is matched on the text before its first newline, so a key whose label has more
        // lines still matches "B".
        views(activity.findViewById(R.id.search_keyboard)!!).first { it is TextView && it.text.toString().substringBefore('\n') == "B" }.performClick()
        settle()
        assertEquals("B", activity.findViewById<TextView>(R.id.edit_text)!!.text.toString())
        activity.findViewById<View>(R.id.clear_button)!!.performClick(); settle()
        assertEquals("", activity.findViewById<TextView>(R.id.edit_text)!!.text.toString())
        activity.findViewById<View>(R.id.hide_button)!!.performClick(); settle()
        // Hiding takes the keyboard out of layout, so its visibility must be GONE, not INVISIBLE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.search_keyboard)!!.visibility)
    }
}
