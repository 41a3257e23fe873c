/*
 * Loads what a panel window shows and stores each result on the view model before posting its UI
 * update. The apps are sorted by the uppercased latinOrName. The panel's package list is the saved
 * list, or, when none is saved, the first eight filtered apps. Index labels and, when enabled,
 * recent apps follow. Each UI update goes through launchUiScope, and only while the view model is
 * attached.
 */
package panel

import app.dao.getAppListFromDb
import app.launch.AppSettingsManager
import app.panel.dispatch.UsageStatsComparator
import app.preferences.LayoutConstants
import app.support.latinOrName
import hover.PanelWindowState
import icons.filter
import app.usage.queryRecentUsage
import app.util.coroutine.SharedPrefsUtil
import app.util.coroutine.launchUiScope
import java.util.Locale

class PanelLoadLambda(val viewModel: PanelWindowState) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.appList = getAppListFromDb().sortedWith(compareBy { it.latinOrName.uppercase(Locale.ROOT) })

        val packageNames = SharedPrefsUtil.getStringList("KEY_PANEL_APP_LIST")
        val cachedPackageNames =
            if (packageNames.isEmpty()) {
                viewModel.appList.toMutableList().filter().take(8)
                    .map { it.packageName }
            } else {
                packageNames
            }
        viewModel.panelPackageNames = cachedPackageNames

        // First letters of the latin names; letters that are no index label fall under "#"
        val indexLabels: MutableSet<String?> = mutableSetOf()
        for (item in viewModel.appList) {
            val latinName = item.latinName?.first()?.toString()
            // For example, a latin name "apple" gives "a", which is kept as is when "A" is a
            // label. A null name is checked as "", so it falls under "#". The set holds each label
            // only once.
            val label = if ((latinName ?: "").uppercase(Locale.ROOT) in LayoutConstants.indexLabels) latinName else "#"
            indexLabels.add(label)
        }
        if (viewModel.isAttached()) launchUiScope {
            viewModel.updateIndexLabels(indexLabels)
        }

        if (viewModel.isAttached()) launchUiScope {
            viewModel.updatePanelApps()
        }

        if (AppSettingsManager.instance.getSettings().panelShowRecentApps) {
            // The second argument is 12 * 60 * 60 * 1000 = 43,200,000 ms, which is twelve hours.
            val recentApps = queryRecentUsage(0, 12 * 60 * 60 * 1000L).sortedWith(UsageStatsComparator())
            // distinct keeps each package's first place in the sorted order. Packages missing from
            // appList are dropped before the grid-size limit applies.
            val recentAppPkgs = recentApps.map { it.packageName }.distinct()
            val matched =
                recentAppPkgs.mapNotNull { pkg -> viewModel.appList.find { it.packageName == pkg } }
                    .take(AppSettingsManager.instance.getSettings().panelGridNumber)
            // The list is reversed here, so the callback gets the last kept match first.
            val reversed = matched.reversed()

            if (viewModel.isAttached()) launchUiScope {
                viewModel.recentAppsCallback.invoke(reversed)
            }
        }
    }
}
