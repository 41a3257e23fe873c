package app.settings

import androidx.preference.Preference
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import app.util.coroutine.CoroutineLauncher
import dao.getAppListFromDb
import kotlinx.coroutines.delay
import app.preferences.RefreshIconCacheAction
import preferences.isPremium
import selector.ItemSelector
import selector.ItemSelectorTask
import selector.SelectionDelay

suspend fun SettingsFragment.premiumGate(pref: Preference) {
    // Non-premium users are sent to the upgrade screen instead
    if (!isPremium()) {
        PremiumActivity.start(requireContext())
        return
    }
    // The callback gets the chosen package, shows its name in the summary right away, then after
    // 100 ms and SelectionDelay reloads the app list and rebuilds the icon cache.
    val selector = ItemSelector(requireContext()) { pkg: String ->
        CoroutineLauncher.launchIo {
            val name = SettingsFragment.appNameOrDefault(pkg)
            CoroutineLauncher.launchMain { pref.summary = name }
            delay(100)
            SelectionDelay.await()
            val list = getAppListFromDb()
            CoroutineLauncher.launchIo(RefreshIconCacheAction(list))
        }
    }
    CoroutineLauncher.launchIo(
        ItemSelectorTask(selector)
    )
}
