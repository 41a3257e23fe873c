/*
 * Drives the settings screen and its sub-screens under Robolectric and asserts what each row does
 * to stored values, started activities and dialogs. setUp resets the global settings object, the
 * default preferences, the billing source and the data store, so no test sees another's state.
 * Many changes land through coroutines on other threads. Assertions therefore poll with until,
 * which idles the main looper between checks. paid turns premium on and waits until isPremium
 * agrees, and it runs before any premium-only row is exercised.
 */
package app.settings

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.TwoStatePreference
import androidx.recyclerview.widget.RecyclerView
import app.base.ForegroundActivity
import app.colorpicker.CustomColorPickerLayout
import app.context.AppContextHolder
import app.launch.AppSettings
import app.launch.AppSettingsIconStyle
import app.launch.AppSettingsManager
import app.tornedor.HideAppViewHolder
import androidx.datastore.preferences.core.edit
import app.preferences.checkPremiumSync
import app.preferences.dataStore
import app.preferences.getHideAppList
import app.preferences.IconPackPreferences
import app.preferences.isPremium
import app.preferences.updatePremiumTemp
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.db.AppDataBase
import com.draritix.appsearch.nola.db.AppItem
import com.draritix.appsearch.nola.page.ixvovan.settings.SettingsIxvoVanActivity
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import com.draritix.appsearch.nola.page.settings.SettingsActivity
import com.draritix.appsearch.nola.page.settings.SettingsAdBannerPresenter
import com.draritix.appsearch.nola.page.settings.icon.SettingsIconActivity
import com.draritix.appsearch.nola.page.settings.searchbox.SettingsSearchBoxActivity
import com.draritix.appsearch.nola.page.solletix.settings.SettingsSolleTixActivity
import com.draritix.appsearch.nola.page.tornedor.HideAppListActivity
import com.draritix.billing.BillingDataSource
import kotlinx.coroutines.CoroutineScope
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The settings rows persist here, so tests read stored values back from this object.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Preference keys are string resources, so this gives the stored key name for a resource id.
     */
    private fun key(id: Int) = app.getString(id)

    /** Idles the main looper until [done] holds (coroutines also run on other threads). */
    private fun until(done: () -> Boolean) {
        // A five-second budget: a condition that never holds fails the test with "timed out"
        // instead of hanging it.
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives background dispatchers time to post their results before the next
            // idle.
            Thread.sleep(20)
        }
    }

    /**
     * Each call consumes one recorded start, so it also clears old intents before a later check.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun open(): Pair<ActivityController<SettingsActivity>, SettingsFragment> {
        // setup drives the activity to resumed, so the fragment in settings_container already
        // exists when it is looked up.
        val c = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        return c to c.get().supportFragmentManager.findFragmentById(R.id.settings_container) as SettingsFragment
    }

    private fun paid() {
        BillingDataSource.getInstance().setPurchase("premium1")
        // The synchronous check must report premium at once after the purchase is set on the
        // billing source.
        runBlocking { assertTrue(checkPremiumSync(true)) }
        // isPremium may lag behind that check, so the test waits for it before premium-only rows
        // are used.
        until { runBlocking { isPremium() } }
    }

    @Before
    fun setUp() {
        AppContextHolder.context = app
        // Night mode is process-wide and one test sets it to yes, so every test resets it first.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Thread.sleep(500); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()   // the app's own start-up settings read lands first
        // Replaces the synced settings with fixed values, so results do not depend on what the app
        // loaded at start-up.
        AppSettingsManager.settings = AppSettings(false, 0, 0, null, false, 0, false, false, false, false, false,
            AppSettingsIconStyle(), 0, null, false, false, 63487)
        prefs.edit().clear().commit()
        // A fresh billing source, so a purchase made in an earlier test does not count as paid
        // here.
        BillingDataSource.instance = BillingDataSource(app, CoroutineScope(Dispatchers.IO), arrayOf("premium1", "premium1.promo1"), emptyArray(), emptyArray())
        // Clears the data store and the premium flag, so every test starts unpaid.
        runBlocking { dataStore.edit { it.clear() }; updatePremiumTemp(false) }
    }

    @Test
    fun listShowsAndNightModeKeyboardTakeEffect() {
        val (_, f) = open()
        val columns = f.findPreference<ListPreference>(key(R.string.key_settings_app_grid_number))!!
        // The grid column choice offers two through eight.
        assertEquals(listOf("2", "3", "4", "5", "6", "7", "8"), columns.entryValues.map { it.toString() })
        // The version row shows the version name followed by the version code in parentheses.
        assertEquals("v1.3.88356 (19)", f.findPreference<Preference>(key(R.string.key_settings_version))!!.summary.toString())

        // T9 shows the synced settings' value; the system keyboard turns the T9 and vibrate options off.
        val t9 = f.findPreference<TwoStatePreference>(key(R.string.key_settings_keyboard_t9_enable))!!
        until { t9.isChecked == AppSettingsManager.settings.keyboardT9Enable }
        // Setting isChecked writes the key and runs the change listener, just like a tap would.
        f.findPreference<TwoStatePreference>(key(R.string.key_settings_keyboard_use_system))!!.isChecked = true
        until { !t9.isEnabled && !f.findPreference<Preference>(key(R.string.key_settings_keyboard_vibrate_enable))!!.isEnabled }
        // Night mode last: applying it recreates the screen
        f.findPreference<ListPreference>(key(R.string.key_settings_night_mode))!!.value = "2"
        until { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
    }

    @Test
    fun relaunchOnlyWhenLeavingSettingsAfterARelaunchKey() {
        // The main activity sits under settings, and its isFinishing shows whether a relaunch
        // happened.
        val main = Robolectric.buildActivity(ForegroundActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        // A key that needs no relaunch (T9 already stored, so opening writes no relaunch key)
        prefs.edit().putBoolean(key(R.string.key_settings_keyboard_t9_enable), false).commit()
        // Declared with var so the second visit can replace both the controller and the fragment.
        var (c, f) = open()
        // Lets the writes made while the screen opens land before the change under test.
        Thread.sleep(200)
        // Auto-close is not a relaunch key, so needsRelaunch must stay false.
        f.findPreference<TwoStatePreference>(key(R.string.key_settings_auto_close_app))!!.isChecked = false
        until { !f.needsRelaunch }
        // Leaving without a relaunch key leaves the main activity running.
        c.get().finish(); c.pause().stop().destroy()
        assertFalse(main.get().isFinishing)

        // A relaunch key, then a sub-screen visit (no relaunch), then leaving
        open().let { c = it.first; f = it.second }
        // The grid column count is a relaunch key.
        f.findPreference<ListPreference>(key(R.string.key_settings_app_grid_number))!!.value = "3"
        until { f.needsRelaunch }
        // a later change of another key keeps the relaunch
        f.findPreference<TwoStatePreference>(key(R.string.key_settings_auto_close_app))!!.isChecked = true
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        // Stopping for a sub-screen must not relaunch yet.
        c.pause().stop()
        assertFalse(main.get().isFinishing)
        c.restart().resume()
        // Drops the starts recorded so far, so the next read is the relaunch intent.
        started()
        c.get().finish(); c.pause()
        // Finishing settings after a relaunch key finishes the main activity.
        assertTrue(main.get().isFinishing)
        val restart = started()!!
        assertEquals(ForegroundActivity::class.java.name, restart.component!!.className)
        // The relaunch starts the main activity again and marks it as coming from a relaunch.
        assertTrue(restart.getBooleanExtra("extra_from_relaunch", false))
    }

    @Test
    fun entriesStartTheirScreensAndFeedbackMail() {
        val (c, f) = open()
        listOf(
            R.string.key_settings_app_grid_icon_style_enter to SettingsIconActivity::class.java,
            R.string.key_settings_app_grid_search_style_enter to SettingsSearchBoxActivity::class.java,
            R.string.key_settings_hide_apps_enter to HideAppListActivity::class.java,
            R.string.key_settings_edge_launch_enter to SettingsIxvoVanActivity::class.java,
            R.string.key_settings_panel_launch_enter to SettingsSolleTixActivity::class.java,
        ).forEach { (id, cls) ->
            f.findPreference<Preference>(key(id))!!.performClick()
            // Each row must start exactly its own screen, read from the settings activity's record
            // of starts.
            assertEquals(cls.name, shadowOf(c.get()).nextStartedActivity.component!!.className)
        }
        f.findPreference<Preference>(key(R.string.key_settings_feed_back))!!.performClick()
        val mail = shadowOf(c.get()).nextStartedActivity
        // Feedback opens a send-to intent with a mailto address as its data.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@mail.example", mail.dataString)
    }

    @Test
    fun colourDialogOkStoresThePickAndNeutralTheDefault() {
        val (_, f) = open()
        val accent = key(R.string.key_settings_app_grid_accent_color)
        // Clicks the accent row and waits, because the dialog is shown asynchronously.
        fun dialog(): AlertDialog {
            f.findPreference<Preference>(accent)!!.performClick()
            until { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        var d = dialog()
        val presets = d.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits for the preset list to lay out a row at position 3.
        until { presets.findViewHolderForAdapterPosition(3) != null }
        presets.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // 1 is a default that neither outcome stores, so a missing write fails the check.
        assertEquals(app.resources.getIntArray(R.array.color_picker_preset_colors)[3], prefs.getInt(accent, 1))

        d = dialog()
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The neutral button stores 0, the default.
        assertEquals(0, prefs.getInt(accent, 1))
    }

    @Test
    fun premiumGatesStayShutWhileUnpaid() {
        val (_, f) = open()
        f.findPreference<Preference>(key(R.string.key_settings_icon_pack_enter))!!.performClick()
        // Unpaid, the icon pack row opens the premium screen instead of a chooser.
        until { started()?.component?.className == PremiumActivity::class.java.name }
        // The background colour is premium-only
        f.findPreference<Preference>(key(R.string.key_settings_app_grid_bg_color))!!.performClick()
        until { started()?.component?.className == PremiumActivity::class.java.name }
        // No dialog opens at all for the premium-only background colour.
        assertNull(ShadowDialog.getLatestDialog())
        // The custom page of a free colour
        f.findPreference<Preference>(key(R.string.key_settings_app_grid_accent_color))!!.performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The picker is found by going up two levels from its view pager.
        val picker = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.view_pager)!!.parent.parent as CustomColorPickerLayout
        picker.binding.customButton.performClick()
        until { started()?.component?.className == PremiumActivity::class.java.name }
        // Unpaid, the custom button opens the premium screen and leaves the pager on page 0.
        assertEquals(0, picker.binding.viewPager.currentItem)
    }

    @Test
    fun paidIconPackChooserStoresThePack() {
        val pack = "com.example.pack"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pack
            applicationInfo = ApplicationInfo().apply { packageName = pack }
        })
        val component = ComponentName(pack, "$pack.Themes")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        // Registers an activity for the themes action, so the chooser can list this package.
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter("org.adw.launcher.THEMES"))
        // The database row supplies the label "Pack" that the summary shows later.
        runBlocking(Dispatchers.IO) { AppDataBase.getInstance().appItemDao().save(AppItem(packageName = pack, name = "Pack")) }
        // The chooser needs premium; unpaid, the same row opens the premium screen.
        paid()
        val (_, f) = open()
        val pref = f.findPreference<Preference>(key(R.string.key_settings_icon_pack_enter))!!
        pref.performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView
        // Two entries; the installed pack is at position 1.
        until { list.adapter.count == 2 }
        list.adapter.getView(1, null, list as ListView).performClick()
        until { pref.summary == "Pack" }
        // The chosen package is stored as the icon pack.
        assertEquals(pack, IconPackPreferences.getIconPack())
    }

    @Test
    fun adRowStaysEmptyUnpaidAndIsRemovedForPremium() {
        val (c, _) = open()
        val row = c.get().findViewById<ViewGroup>(R.id.ad_container)!!
        shadowOf(Looper.getMainLooper()).idle()
        // Unpaid, no banner is added to the row.
        assertEquals(0, row.childCount)
        paid()
        // A placeholder child, which a presenter made for a premium user must remove.
        row.addView(FrameLayout(c.get()))
        SettingsAdBannerPresenter(row)
        until { row.childCount == 0 }
    }

    // Sub-screens

    private fun apps(vararg names: String) = runBlocking(Dispatchers.IO) {
        // Each name becomes a row with package com.example. plus the name in lowercase.
        names.forEach { AppDataBase.getInstance().appItemDao().save(AppItem(packageName = "com.example.${it.lowercase()}", name = it)) }
    }

    @Test
    fun hiddenAppsRowTogglesThePackageInTheHideList() {
        apps("Alpha", "Beta")
        val c = Robolectric.buildActivity(HideAppListActivity::class.java).setup()
        val list = c.get().findViewById<RecyclerView>(R.id.recycler_view)!!
        until { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1) as HideAppViewHolder
        // Rows are in name order, so Beta is at position 1.
        assertEquals("com.example.beta", row.appItem.packageName)
        row.itemView.performClick()
        until { "com.example.beta" in runBlocking { getHideAppList() } }
        // One click adds the package to the hide list and checks the box; a second click removes
        // it.
        assertTrue(row.getBinding().checkBox.isChecked)
        row.itemView.performClick()
        until { "com.example.beta" !in runBlocking { getHideAppList() } }
    }

    @Test
    fun searchBoxStylePickIsPremiumThenStored() {
        val style = key(R.string.key_settings_app_grid_search_style)
        val c = Robolectric.buildActivity(SettingsSearchBoxActivity::class.java).setup()
        val rows = c.get().findViewById<RadioGroup>(R.id.container_wrapper)!!
        // Seven style rows are offered.
        assertEquals(7, rows.childCount)
        rows.getChildAt(2).performClick()
        until { started()?.component?.className == PremiumActivity::class.java.name }
        // Unpaid, the third style opens the premium screen and nothing is stored.
        assertNull(prefs.getString(style, null))
        paid()
        rows.getChildAt(2).performClick()
        // Once paid, the same click stores "b2" and checks that row's radio button.
        until { prefs.getString(style, null) == "b2" }
        assertTrue(rows.getChildAt(2).findViewById<RadioButton>(R.id.radio_button)!!.isChecked)
    }

    @Test
    fun iconStyleScreenChangesTheSettingsAndShowsAPreview() {
        apps("Alpha")
        val c = Robolectric.buildActivity(SettingsIconActivity::class.java).setup()
        val f = c.get().supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat
        // The icon screen has its own preference list, without the main screen's night mode row.
        assertNull(f.findPreference<Preference>(key(R.string.key_settings_night_mode)))
        f.findPreference<ListPreference>(key(R.string.key_settings_app_grid_item_icon_style))!!.value = "3"
        // Assigning the value persists it at once.
        assertEquals("3", prefs.getString(key(R.string.key_settings_app_grid_item_icon_style), null))
        val preview = c.get().findViewById<RecyclerView>(R.id.recycler_view)!!
        until { preview.adapter!!.itemCount >= 2 }
        // names hidden, then shown again on the same preview (settings read the store the app first opened)
        fun names() = preview.children.mapNotNull { it.findViewById<TextView>(R.id.name_view) }.toList()
        fun hide(on: Boolean) = setOf(AppSettingsManager.preference, prefs).forEach { it.edit().putBoolean(key(R.string.key_settings_app_grid_item_text_hide), on).commit() }
        hide(true)
        // The emptiness check keeps all from passing on a preview that has no name views yet.
        until { names().isNotEmpty() && names().all { it.visibility == View.GONE } }
        hide(false)
        until { names().all { it.visibility == View.VISIBLE } }
    }
}
