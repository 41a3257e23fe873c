/*
 * Fills the settings screen's radio group with one row per search bar layout, each holding a
 * styled preview of that layout, and keeps the radio buttons in step with a chosen layout id. Each
 * row's tag is its layout resource id, which updateSelection compares against. The first check
 * comes from the saved settings.
 */
package app.settings2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.preference.PreferenceManager
import app.appsearch.icons.IconStyler
import app.context.AppContextHolder
import app.launch.AppSettingsManager
import app.launch.AppSettingsPrefsKt
import app.preferences.LayoutConstants
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.settings.searchbox.SettingsSearchBoxActivity

class SearchBoxStyleListPresenter(
    val activity: SettingsSearchBoxActivity
) {
    /**
     * Lazy, but first read in init, so the activity's view must already contain container_wrapper
     * when the presenter is built.
     */
    val radioGroup by lazy {
        activity.findViewById<RadioGroup>(R.id.container_wrapper)!!
    }
    val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(AppContextHolder.get()) }
    init {
        for (id in LayoutConstants.getSearchBarLayouts()) {
            val container: ViewGroup = LayoutInflater.from(activity).inflate(
                R.layout.item_settings_search_box, radioGroup, false
            ) as ViewGroup
            container.tag = id
            radioGroup.addView(container)

            val item: ViewGroup = LayoutInflater.from(activity).inflate(
                id, radioGroup, false
            ) as ViewGroup
            container.findViewById<ViewGroup>(R.id.layout_wrapper)!!.addView(item)
            IconStyler.apply(item)
            container.setOnClickListener(StyleClickListener(this,id))
        }
        updateSelection(AppSettingsPrefsKt.getSearchBarLayout(AppSettingsManager.instance.getSettings()))
    }

    fun updateSelection(id: Int) {
        // Every child must be a row added in init, since each tag is cast to Int.
        radioGroup.children.forEach { view ->
            view.findViewById<RadioButton>(R.id.radio_button)!!.isChecked = (view.tag as Int) == id
        }
    }
}
