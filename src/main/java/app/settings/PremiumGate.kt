package app.settings

import androidx.preference.Preference
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import app.util.coroutine.CoroutineLauncher
import app.dao.getAppListFromDb
import kotlinx.coroutines.delay
import app.iconpack.IconPackDialog
import app.iconpack.IconPackDialogShow
import app.iconpack.IconPackManager
import app.preferences.RefreshIconCacheAction
import app.preferences.isPremium

suspend fun SettingsFragment.premiumGate(pref: Preference) {
    // Non-premium users are sent to the upgrade screen instead
    if (!isPremium()) {
        PremiumActivity.start(requireContext())
        return
    }
    // The callback gets the chosen package, shows its name in the summary right away, then after
    // 100 ms reloads the pack's app filter, the app list and rebuilds the icon cache.
    val selector = IconPackDialog(requireContext()) { pkg: String ->
        CoroutineLauncher.launchIo {
            val name = SettingsFragment.appNameOrDefault(pkg)
            CoroutineLauncher.launchMain { pref.summary = name }
            delay(100)
            IconPackManager.loadAppFilter()
            val list = getAppListFromDb()
            CoroutineLauncher.launchIo(RefreshIconCacheAction(list))
        }
    }
    CoroutineLauncher.launchIo { IconPackDialogShow(selector).show() }
}
