package panelsettings

import app.preferences.edit
import app.preferences.updateSolleTixEnable
import app.ui.binding.SettingsBindingAlt
import app.util.coroutine.CoroutineLauncher
import com.draritix.appsearch.nola.page.solletix.settings.SettingsSolleTixActivity

/**
 * The enable switch: it shows the stored state, and a change is saved and handed to the strips.
 */
class SettingsSolleTixPresenter(val activity: SettingsSolleTixActivity, val binding: SettingsBindingAlt) {
    init {
        CoroutineLauncher.launch { checkEnableAndUpdateLayout(null, this) }
        // Each change is saved, published to the activity's enabled value, then laid out with that
        // value. The first check passes null.
        binding.switchView.setOnCheckedChangeListener { _, checked ->
            edit { updateSolleTixEnable(checked) }
            activity.enabled.value = checked
            CoroutineLauncher.launch { checkEnableAndUpdateLayout(checked, this) }
        }
    }
}
