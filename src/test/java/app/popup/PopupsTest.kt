/*
 * Robolectric tests that work MainActivity's "more" popup and an app's long-press popup the way a
 * finger would. They then check preferences, database rows, started intents, dialogs, toasts and
 * the grid's label order. setUp gives every test fixed settings, an empty data store and app
 * table, usage access set to ignored, and three launcher apps with install times Beta 2000, Alpha
 * 1000 and Maps 3000. longPress climbs from a label to its long-clickable cell, menu reads the
 * newest popup window's list, and pick invokes the item whose title matches a string resource.
 * Every action is followed by settle, a fixed wait.
 */
package app.popup

import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.guide.check.MainActivity
import app.launch.AppSettings
import app.launch.AppSettingsIconStyle
import app.launch.AppSettingsManager
import app.preferences.CacheDirs
import app.preferences.appSortBy
import app.preferences.dataStore
import app.preferences.getHideAppList
import app.preferences.getRecommendAppBlackList
import app.preferences.isShowFrequentChecked
import app.preferences.showFrequentChecked
import app.search.main.AppListItem
import app.search.main.SearchResultAdapter
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.db.AppDataBase
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import com.draritix.appsearch.nola.page.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsageStatsManager
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

/** The main "more" menu and an app's long-press menu with its edit dialog. */
@RunWith(RobolectricTestRunner::class)
class PopupsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.context = app
        Thread.sleep(500); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()   // the app's own start-up settings read lands first
        AppSettingsManager.settings = AppSettings(false, 0, 0, null, false, 0, false, false, false, false, false,
            AppSettingsIconStyle(), 0, null, false, false, 63487)
        runBlocking { dataStore.edit { it.clear() } }   // stored preferences and rows outlive a test
        // Deletes every stored row through the DAO one at a time, on the IO dispatcher.
        runBlocking(Dispatchers.IO) { AppDataBase.getInstance().appItemDao().let { dao -> dao.getAll().forEach(dao::delete) } }
        // Usage access starts as ignored, so every usage-based choice first has to ask for it.
        // grantUsage switches it to allowed.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        // These install times give the install-time sort the order Maps, Beta, Alpha, which
        // differs from the alphabetical Alpha, Beta, Maps. That lets each sort be seen in the
        // grid.
        install("com.example.beta", "Beta", 2000)
        install("com.example.alpha", "Alpha", 1000)
        install("com.example.maps", "Maps", 3000)
    }

    private fun install(pkg: String, label: String, time: Long) {
        // Each package gets a label and a first install time. The MAIN/LAUNCHER activity added
        // below makes it show up as launchable, and an 8×8 bitmap serves as its icon.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            firstInstallTime = time
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        shadowOf(app.packageManager).setApplicationIcon(pkg, BitmapDrawable(app.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
    }

    private fun grantUsage(recentPkg: String) {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Adds one daily record: first seen a minute ago, last used a second ago, and 50 s in the
        // foreground.
        val now = System.currentTimeMillis()
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(recentPkg)
                .setFirstTimeStamp(now - 60_000).setLastTimeStamp(now - 1000).setTotalTimeInForeground(50_000).build())
    }

    /**
     * 30 rounds of 50 ms looper time plus 20 ms real sleep, giving about 1.5 s of looper time.
     * This is a fixed wait, not a condition.
     */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    /**
     * Builds and resumes MainActivity, then settles so the grid has loaded.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    /**
     * Uses the alias when there is one, otherwise the name. Any item that is not an AppListItem
     * reads as "|", so a frequent row of Maps above the grid reads Maps, |, Alpha, Beta, Maps.
     */
    private fun MainActivity.labels() = (findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as SearchResultAdapter).data
        .map { (it as? AppListItem)?.appItem?.let { a -> a.nameAlias ?: a.name } ?: "|" }

    /**
     * Lists a view and all its descendants depth-first, with each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun MainActivity.more() { findViewById<View>(R.id.more_button)!!.performClick(); settle() }

    /** Long-presses the grid cell showing [label], as a finger would. */
    private fun MainActivity.longPress(label: String) {
        // Takes the first TextView showing the label. When a frequent row is shown, that is the
        // frequent-row cell.
        var v: View? = views(findViewById<View>(R.id.recycler_view)!!).first { it is TextView && it.text.toString() == label }
        // Climbs parents up to the nearest long-clickable view, which is the cell that handles the
        // long press.
        while (!v!!.isLongClickable) v = v.parent as View
        v.performLongClick()
        settle()
    }

    /** The items of the popup menu on screen. */
    private fun menu(): List<MenuItem> {
        // The popup menu on screen is a ListView inside the latest PopupWindow, and each adapter
        // item is a MenuItem.
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        return (0 until list.adapter.count).map { list.adapter.getItem(it) as MenuItem }
    }

    private fun pick(title: Int) {
        (menu().first { it.title.toString() == app.getString(title) } as MenuItemImpl).invoke()
        settle()
    }

    /**
     * The latest AlertDialog shown; tests press its buttons and read its views.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    private fun stored(pkg: String) = runBlocking(Dispatchers.IO) { AppDataBase.getInstance().appItemDao().findByPackageName(pkg) }

    @Test
    fun moreMenuShowsStoredChoicesAndOpensSettings() {
        // With showFrequentChecked = true and appSortBy = 2, the expected check marks fall on
        // show_frequent (index 0) and sort_by_install (index 2).
        runBlocking { dataStore.edit { it[showFrequentChecked] = true; it[appSortBy] = 2 } }
        start().more()
        assertEquals(listOf(R.string.show_frequent, R.string.sort_by_char, R.string.sort_by_install, R.string.sort_by_usage, R.string.settings)
            .map { app.getString(it) }, menu().map { it.title.toString() })
        assertEquals(listOf(true, false, true, false), menu().take(4).map { it.isChecked })
        pick(R.string.settings)
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun showFrequentAsksForUsageAccessThenTogglesTheRow() {
        val activity = start()
        activity.more(); pick(R.string.show_frequent)
        // Without usage access the pick shows a dialog instead. Its positive button opens the
        // usage access settings and leaves the flag off.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); settle()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertFalse(runBlocking { isShowFrequentChecked() })

        grantUsage("com.example.maps")
        activity.more(); pick(R.string.show_frequent)
        assertTrue(runBlocking { isShowFrequentChecked() })
        // Once access is granted and Maps has recent use, turning the option on puts a row with
        // Maps, then the "|" item, above the full grid.
        assertEquals(listOf("Maps", "|", "Alpha", "Beta", "Maps"), activity.labels())
        activity.more(); pick(R.string.show_frequent)
        // Picking it again turns it off, and the row and the "|" item disappear.
        assertEquals(listOf("Alpha", "Beta", "Maps"), activity.labels())
    }

    @Test
    fun sortOrdersResortTheGridAndUsageNeedsAccess() {
        val activity = start()
        activity.more(); pick(R.string.sort_by_install)
        // Newest install first: 3000, 2000, 1000.
        assertEquals(listOf("Maps", "Beta", "Alpha"), activity.labels())
        activity.more(); pick(R.string.sort_by_usage)
        // Without access, the usage sort shows a dialog and the grid keeps its install order.
        assertTrue(dialog().isShowing)
        assertEquals(listOf("Maps", "Beta", "Alpha"), activity.labels())
        grantUsage("com.example.alpha")
        // Alpha gets recent usage stats and a stored launchCount of 5, so it must lead once the
        // usage sort applies.
        stored("com.example.alpha").let { runBlocking(Dispatchers.IO) { AppDataBase.getInstance().appItemDao().update(it.apply { launchCount = 5 }) } }
        activity.more(); pick(R.string.sort_by_usage)
        assertEquals("Alpha", activity.labels().first())
        activity.more(); pick(R.string.sort_by_char)
        assertEquals(listOf("Alpha", "Beta", "Maps"), activity.labels())
    }

    @Test
    fun longPressOpensTheAppMenuWithItsTitle() {
        start().longPress("Alpha")
        val items = menu()
        // The first entry is a disabled header whose title ends with the app's label; the action
        // items follow it.
        assertTrue(items[0].title!!.endsWith("Alpha"))
        assertFalse(items[0].isEnabled)
        assertEquals(listOf(R.string.app_info, R.string.edit, R.string.go_market, R.string.hide, R.string.send_shortcut,
            R.string.share_apk, R.string.uninstall).map { app.getString(it) }, items.drop(1).map { it.title.toString() })
    }

    @Test
    fun infoStoreAndUninstallStartTheSystemScreens() {
        val activity = start()
        activity.longPress("Alpha"); pick(R.string.app_info)
        // App info opens the details settings screen with a package: URI for the pressed app.
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, it.action)
            assertEquals("package:com.example.alpha", it.dataString)
        }
        activity.longPress("Alpha"); pick(R.string.go_market)
        assertEquals("market://details?id=com.example.alpha", shadowOf(app).nextStartedActivity.dataString)
        activity.longPress("Alpha"); pick(R.string.uninstall)
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Intent.ACTION_DELETE, it.action)
            assertEquals("package:com.example.alpha", it.dataString)
        }
    }

    @Test
    fun hideLeavesTheGridAndRemoveRecommendLeavesTheFrequentRow() {
        runBlocking { dataStore.edit { it[showFrequentChecked] = true } }
        grantUsage("com.example.maps")
        val activity = start()
        activity.longPress("Alpha"); pick(R.string.hide)
        // Hiding stores the package in the hide list. Alpha then leaves the grid, leaving Maps, |,
        // Beta, Maps.
        assertEquals(setOf("com.example.alpha"), runBlocking { getHideAppList() })
        assertEquals(listOf("Maps", "|", "Beta", "Maps"), activity.labels())

        activity.longPress("Maps")                   // the first cell: the frequent row
        // In the frequent-row menu, index 2 holds remove_recommend.
        assertEquals(app.getString(R.string.remove_recommend), menu()[2].title.toString())
        pick(R.string.remove_recommend)
        assertEquals(setOf("com.example.maps"), runBlocking { getRecommendAppBlackList() })
        // Blacklisting Maps empties the frequent row, so its "|" item goes as well and only the
        // grid remains.
        assertEquals(listOf("Beta", "Maps"), activity.labels())
    }

    @Test
    fun pinShortcutAndShareApkForUnpaidUsers() {
        val activity = start()
        activity.longPress("Alpha"); pick(R.string.send_shortcut)
        // The pinned shortcut's id is the package name.
        assertEquals(listOf("com.example.alpha"), app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.map { it.id })
        activity.longPress("Alpha"); pick(R.string.share_apk)
        // For an unpaid user, share_apk opens PremiumActivity instead of sharing.
        assertEquals(PremiumActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun editRenamesAndRecoversTheName() {
        val activity = start()
        activity.longPress("Alpha"); pick(R.string.edit)
        // The positive button saves the typed alias and shows the save toast. Later the neutral
        // button clears the alias and shows the recover toast.
        dialog().findViewById<EditText>(R.id.edit_text)!!.setText("Apple")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); settle()
        assertEquals(app.getString(R.string.edit_app_save_success), ShadowToast.getTextOfLatestToast())
        assertEquals("Apple", stored("com.example.alpha").nameAlias)

        // The cell is now found by its alias "Apple", not its name.
        activity.longPress("Apple"); pick(R.string.edit)
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); settle()
        assertEquals(app.getString(R.string.edit_app_recover_success), ShadowToast.getTextOfLatestToast())
        assertNull(stored("com.example.alpha").nameAlias)
    }

    @Test
    fun pickedIconIsCopiedSavedRecoveredAndDiscardedOnCancel() {
        val activity = start()
        // pickIcon opens the edit dialog, taps the icon and expects a request code of 101. It
        // answers with a content URI holding 3 bytes, then checks that the copy in
        // CacheDirs.aliasIconDir, named by the dialog's pickedIconName, is 3 bytes long.
        fun pickIcon(): File {
            activity.longPress("Alpha"); pick(R.string.edit)
            dialog().findViewById<View>(R.id.icon_view)!!.performClick()
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(101, request.requestCode)
            val uri = Uri.parse("content://pictures/1")
            shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
            shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(uri))
            settle()
            val editView = views(dialog().window!!.decorView).first { it is AppEditView } as AppEditView
            return File(CacheDirs.aliasIconDir, editView.pickedIconName!!).also { assertEquals(3L, it.length()) }
        }
        val icon = pickIcon()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); settle()
        // Saving stores the copied file's name as iconAlias.
        assertEquals(icon.name, stored("com.example.alpha").iconAlias)

        activity.longPress("Alpha"); pick(R.string.edit)
        // The negative button clears iconAlias and deletes the saved icon file.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); settle()
        assertNull(stored("com.example.alpha").iconAlias)
        assertFalse(icon.exists())

        val discarded = pickIcon()
        // Cancelling the dialog deletes the picked copy that was never saved.
        dialog().cancel(); settle()
        assertFalse(discarded.exists())
    }
}
