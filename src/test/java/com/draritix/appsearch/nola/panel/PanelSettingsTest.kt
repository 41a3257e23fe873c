/*
 * Covers the panel's app picker and its preference screen. With nine installed apps the picker
 * must preselect the first eight. Each remove, add and reorder must be written at once, in list
 * order, to the KEY_PANEL_APP_LIST string list in shared preferences. The preference screen must
 * resolve the panel colours again when a setting changes, and must open the picker from its
 * app-list entry.
 */
package com.draritix.appsearch.nola.panel

import android.view.View
import android.widget.TextView
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import app.animation.AppColors
import app.theme.PanelTheme
import app.solletix.SolleTixPreferenceFragment
import app.util.coroutine.SharedPrefsUtil
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.solletix.preference.SolleTixPreferenceActivity
import com.draritix.appsearch.nola.page.solletix.preference.peltarex.PeltaRexActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PanelSettingsTest {

    /**
     * Finds the attached row whose name_view shows name, and throws if none matches, so only
     * laid-out rows can be found.
     */
    private fun RecyclerView.item(name: String): View = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.name_view)!!.text == name }

    @Test
    fun pickerDefaultsToFirstEightAndSavesAddRemoveReorder() {
        // Names App1 to App9; with eight picked by default, App9 is the one left over.
        val apps = installApps(*Array(9) { "App${it + 1}" })
        val activity = Robolectric.buildActivity(PeltaRexActivity::class.java).setup().get()
        settle()
        fun saved() = SharedPrefsUtil.getStringList("KEY_PANEL_APP_LIST")
        val picked = activity.findViewById<RecyclerView>(R.id.picked_list_view)!!
        assertEquals(apps.take(8).map { it.name }, activity.pickedListPresenter!!.viewModel.pickedList.map { it.name })

        picked.item("App1").findViewById<View>(R.id.remove_button)!!.performClick()
        settle()
        // Removing App1 leaves App2 to App8 (indices 1 to 7) saved.
        assertEquals(apps.subList(1, 8).map { it.packageName }, saved())

        activity.findViewById<RecyclerView>(R.id.app_list_view)!!.item("App9").performClick()
        settle()
        // Tapping App9 in the full list appends it, giving indices 1 to 8.
        assertEquals(apps.subList(1, 9).map { it.packageName }, saved())

        val view = activity.pickedListPresenter!!
        // Calls the drag callback's onMove directly to swap the first two picked rows, without a
        // real drag gesture.
        view.DragAndDrop().onMove(picked, picked.getChildViewHolder(picked.getChildAt(0)), picked.getChildViewHolder(picked.getChildAt(1)))
        settle()
        // After the swap, App3 comes before App2 at the head of the saved list.
        assertEquals(listOf(apps[2], apps[1]).map { it.packageName }, saved().take(2))
    }

    @Test
    fun preferenceChangesReloadSettingsAndAppListOpensPicker() {
        installApps()
        val activity = Robolectric.buildActivity(SolleTixPreferenceActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments[0] as SolleTixPreferenceFragment
        // Both colours are set to 1, so a reload shows up as a change to the resolved colours.
        PanelTheme.backgroundColor = 1
        PanelTheme.textColor = 1
        // Setting the value through the fragment's preference runs its change handling.
        fragment.findPreference<ListPreference>(activity.getString(R.string.key_settings_panel_app_grid_number))!!.value = "6"
        settle()
        // the panel colours are resolved again
        assertEquals(AppColors.getBackgroundColor(), PanelTheme.backgroundColor)
        assertEquals(AppColors.getPrimaryTextColor(), PanelTheme.textColor)

        fragment.findPreference<Preference>(activity.getString(R.string.key_settings_panel_app_list_enter))!!.performClick()
        assertEquals(PeltaRexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
