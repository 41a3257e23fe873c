/*
 * Robolectric tests of the main search screen against a shadow package manager. setUp installs
 * three launchable apps, clears the stored preferences and puts in a fresh settings object. Each
 * test then starts MainActivity, lets background work finish with settle and checks labels, view
 * visibility, search text, started activities or the database. Helpers find keyboard keys by their
 * text anywhere in the view tree, so typing is done by clicking keys. The last test drives
 * SearchViewModel directly to check the app sync and pinyin matching.
 */
package app.guide.check

import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.keyboard.KeyItem
import app.launch.AppSettings
import app.launch.AppSettingsIconStyle
import app.launch.AppSettingsManager
import app.preferences.appSortBy
import app.preferences.dataStore
import app.preferences.showFrequentChecked
import app.search.main.AppListItem
import app.search.main.SearchResultAdapter
import app.search.main.SeparatorListItem
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.db.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowUsageStatsManager
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var settings: AppSettings

    @Before
    fun setUp() {
        AppContextHolder.context = app
        // A new settings object per test, so one test's changes to fields such as keyboardT9Enable
        // don't reach the next.
        settings = AppSettings(false, 0, 0, null, false, 0, false, false, false, false, false,
            AppSettingsIconStyle(), 0, null, false, false, 63487)
        Thread.sleep(500); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()   // the app's own start-up settings read lands first
        AppSettingsManager.settings = settings
        runBlocking { dataStore.edit { it.clear() } }   // stored preferences outlive a test
        // Install times 2000, 1000 and 3000 differ from name order: by name the grid is Alpha,
        // Beta, Maps, while newest first gives Maps, Beta, Alpha.
        install("com.example.beta", "Beta", 2000)
        install("com.example.alpha", "Alpha", 1000)
        install("com.example.maps", "Maps", 3000)
    }

    /**
     * Registers a package, with its label and install time, together with a main activity; flags
     * lets a test mark the app as a system app.
     */
    private fun install(pkg: String, label: String, time: Long, flags: Int = 0) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            firstInstallTime = time
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; this.flags = flags }
        })
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        // The MAIN/LAUNCHER filter makes the activity appear in package manager queries for
        // launcher activities.
        shadowOf(app.packageManager).addIntentFilterForActivity(component,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * 40 rounds of 50 ms of looper time, 2 seconds in all, with real 40 ms sleeps so work on other
     * threads can post back in between.
     */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(40)
    }

    /**
     * setup drives the activity through create, start and resume to visible before settle runs.
     */
    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }

    private fun <T : View> MainActivity.v(id: Int): T = findViewById<T>(id)!!

    private fun MainActivity.rows() =
        (v<RecyclerView>(R.id.recycler_view).adapter as SearchResultAdapter).data

    /**
     * A row that is not an app, such as a separator, becomes the bar character, so it still holds
     * its place in the list.
     */
    private fun MainActivity.labels() = rows().map { (it as? AppListItem)?.appItem?.name ?: "|" }

    /**
     * The view and all its descendants, depth first, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun MainActivity.press(label: String) {
        // Only the key text before the first newline is compared, and the first matching view is
        // clicked.
        views(v<View>(R.id.search_keyboard)).first { it is TextView && it.text.toString().substringBefore('\n') == label }.performClick()
        settle()
    }

    /**
     * Blocks on the IO dispatcher until the database read returns.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { AppDataBase.getInstance().appItemDao().getAll() }

    private fun MainActivity.searchText() = v<TextView>(R.id.edit_text).text.toString()

    @Test
    fun gridShowsInstalledAppsAndFollowsInstallsAndRemovals() {
        val controller = start()
        assertEquals(listOf("Alpha", "Beta", "Maps"), controller.get().labels())
        assertEquals(View.VISIBLE, controller.get().v<View>(R.id.fastscroller).visibility)   // name order
        install("com.example.gamma", "Gamma", 4000)
        shadowOf(app.packageManager).deletePackage("com.example.beta")
        // The lifecycle round trip after the install and the removal is what brings Gamma in and
        // takes Beta out.
        controller.pause().stop().restart().start().resume()
        settle()
        assertEquals(listOf("Alpha", "Gamma", "Maps"), controller.get().labels())
    }

    @Test
    fun frequentRowLeadsTheGridWhenShown() {
        // Turned on in stored preferences before the activity starts.
        runBlocking { dataStore.edit { it[showFrequentChecked] = true } }
        val now = System.currentTimeMillis()
        // The only usage recorded: 50 seconds in the foreground for Maps within the last minute.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.maps")
                .setFirstTimeStamp(now - 60_000).setLastTimeStamp(now - 1000).setTotalTimeInForeground(50_000).build())
        val controller = start()
        // The DB pass ranks by usage; the sync after it reuses that ranking, so the row comes from the stored list.
        controller.pause().stop().restart().start().resume()
        settle()
        val rows = controller.get().rows()
        assertEquals("Maps", (rows[0] as AppListItem).appItem.name)
        // A separator follows the frequent row, before the rest of the grid.
        assertTrue(rows[1] is SeparatorListItem)
    }

    @Test
    fun ownKeyboardsFilterTheGrid() {
        // Set before start so the activity is built with the T9 keyboard.
        settings.keyboardT9Enable = true
        val activity = start().get()
        activity.v<View>(R.id.edit_text).performClick()
        settle()
        activity.press("6")                           // M N O
        assertEquals(listOf("Maps"), activity.labels())
        assertEquals("6", activity.searchText())
        // Deleting the only key empties the filter, so all three apps show again.
        activity.press(activity.getString(R.string.keyboard_delete))
        assertEquals(listOf("Alpha", "Beta", "Maps"), activity.labels())
        activity.press("9")                           // W X Y Z: no match
        assertEquals(emptyList<String>(), activity.labels())
        // Clear empties the text; the grid is back to its three apps.
        activity.press(activity.getString(R.string.keyboard_clear))
        assertEquals("", activity.searchText())
        assertEquals(3, activity.labels().size)
    }

    @Test
    fun traditionalKeyboardTypesLetters() {
        val activity = start().get()
        activity.v<View>(R.id.edit_text).performClick()
        settle()
        activity.press("B")
        assertEquals(listOf("Beta"), activity.labels())
        assertEquals("B", activity.searchText())
    }

    @Test
    fun tapLaunchesTheAppAndClosesOnlyWhenSet() {
        val activity = start().get()
        // Position 0 is Alpha, since the grid is in name order.
        activity.v<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("com.example.alpha", shadowOf(app).nextStartedActivity.component!!.packageName)
        settle()
        // Read after settle, so the stored launch count has had time to be written.
        assertEquals(1, stored().first { it.packageName == "com.example.alpha" }.launchCount)
        assertTrue(activity.isFinishing)

        // Only an activity started after this change uses it; a tap must then leave that activity
        // open.
        settings.autoFinishWhenLaunchApp = false
        val second = start().get()
        second.v<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertFalse(second.isFinishing)
    }

    @Test
    fun backClearsKeysThenHidesKeyboardThenLeaves() {
        // Back is pressed three times: with a key typed it clears the search, with the reopened
        // keyboard it hides it, and after that it finishes.
        val activity = start().get()
        activity.v<View>(R.id.edit_text).performClick()
        settle()
        activity.press("B")
        activity.onBackPressed(); settle()
        assertEquals("", activity.searchText())
        assertEquals(3, activity.labels().size)
        assertFalse(activity.isFinishing)
        activity.v<View>(R.id.edit_text).performClick(); settle()
        activity.onBackPressed(); settle()
        assertEquals(View.GONE, activity.v<View>(R.id.search_keyboard).visibility)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun gridFollowsInstallTimeOrderWithoutScroller() {
        // With the stored sort setting at 2 the expected order is newest install first: Maps 3000,
        // Beta 2000, Alpha 1000.
        runBlocking { dataStore.edit { it[appSortBy] = 2 } }
        val activity = start().get()
        assertEquals(listOf("Maps", "Beta", "Alpha"), activity.labels())
        // The fast scroller is hidden in this order, while in name order it shows.
        assertEquals(View.GONE, activity.v<View>(R.id.fastscroller).visibility)
    }

    @Test
    fun syncStoresNewAppsDropsRemovedAndSystemOnesAndMatchesPinyinInitials() {
        val locale = Locale.getDefault()
        // Set so the Chinese label gets its pinyin letters; the saved default locale is put back
        // at the end.
        Locale.setDefault(Locale.CHINA)
        install("com.example.map", "地图", 5000)
        // FLAG_SYSTEM marks this app as one the sync leaves out of the database.
        install("com.example.system", "System", 6000, ApplicationInfo.FLAG_SYSTEM)
        val vm = SearchViewModel()
        vm.queryApp(); settle()
        // Removed between two syncs, so the second sync must drop what the first one stored.
        shadowOf(app.packageManager).deletePackage("com.example.alpha")
        vm.queryApp(); settle()
        val stored = stored().associateBy { it.packageName }
        // The app's own package is taken out of the comparison.
        assertEquals(setOf("com.example.beta", "com.example.maps", "com.example.map"), stored.keys - app.packageName)
        // The Chinese label is stored with the initials of its pinyin.
        assertEquals("DT", stored.getValue("com.example.map").latinName)
        vm.setFilterKeywords(listOf(KeyItem(3, "DEF"), KeyItem(8, "TUV")))   // D, T: initials first, then names holding them
        settle()
        // The Chinese app matches D and T as its initials and comes first; Beta comes next because
        // its letters e and t fall on keys 3 and 8, in that order.
        assertEquals(listOf("地图", "Beta"), vm.appListLive.value!!.map { (it as AppListItem).appItem.name })
        Locale.setDefault(locale)
    }
}
