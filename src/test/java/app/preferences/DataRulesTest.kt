/*
 * Robolectric tests for data rules, run under a plain Application so the app's own Application
 * class is not created. They cover which stored apps getAppListFromDb returns and how saveAppItem
 * updates an existing row instead of adding a duplicate. They also check that
 * queryAppRecentUsageFrequent ranks apps by foreground time and drops blacklisted ones, and that
 * ReadPreferenceCoroutine loads stored settings into AppSettingsManager. AppContextHolder.context
 * is set before each test, and the database test clears all tables before writing.
 */
package app.preferences

import android.app.usage.UsageStatsManager
import app.context.AppContextHolder
import app.dao.getAppListFromDb
import app.launch.AppSettingsManager
import app.launch.AppSettingsPrefsKt
import app.launch.ReadPreferenceCoroutine
import app.support.saveAppItem
import app.usage.queryAppRecentUsageFrequent
import app.usage.queryAppRecentUsageFrequentCache
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.db.AppDataBase
import com.draritix.appsearch.nola.db.AppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowUsageStatsManager
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.context = app
    }

    @Test
    fun appListLeavesOutSystemHiddenAndOwnApps() = runBlocking(Dispatchers.IO) {
        AppDataBase.getInstance().clearAllTables()
        val one = AppItem(packageName = "p.one", name = "One")
        listOf(one, AppItem(packageName = "p.two"), AppItem(packageName = "p.sys", systemApp = 1),
            AppItem(packageName = "com.draritix.appsearch.nola")).forEach { it.saveAppItem() }
        one.launchCount = 3
        one.saveAppItem() // stored already: updated, not added again
        assertEquals(4, AppDataBase.getInstance().appItemDao().getAll().size)
        assertEquals(3, AppDataBase.getInstance().appItemDao().findByPackageName("p.one").launchCount)

        addHideApp("p.two")
        // Only p.one remains: p.sys is a system app, the own package is left out, and p.two is
        // hidden. includeHidden brings back only p.two.
        assertEquals(listOf("p.one"), getAppListFromDb().map { it.packageName })
        assertEquals(listOf("p.one", "p.two"), getAppListFromDb(includeHidden = true).map { it.packageName })
        removeHideApp("p.two")
        assertEquals(listOf("p.one", "p.two"), getAppListFromDb().map { it.packageName })
    }

    @Test
    fun frequentAppsRankByForegroundTimeWithoutBlacklisted() = runBlocking {
        val now = System.currentTimeMillis()
        val usage = Shadow.extract<ShadowUsageStatsManager>(app.getSystemService(UsageStatsManager::class.java))
        // Foreground times are 10, 30, 20 and 40, plus 99 for this app's own package.
        mapOf("p.a" to 10L, "p.b" to 30L, "p.c" to 20L, "p.d" to 40L, app.packageName to 99L).forEach { (pkg, time) ->
            usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(now - 3_600_000).setLastTimeStamp(now - 60_000).setTotalTimeInForeground(time).build())
        }
        // p.d has the most foreground time among the input apps but is blacklisted, so it must not
        // be ranked.
        addBlackRecommendApp("p.d")
        val input = listOf("p.a", "p.b", "p.c", "p.d").map { AppItem(packageName = it) }

        // With a limit of 2, the ranking by time gives p.b (30), then p.c (20). p.d is
        // blacklisted, and the own package is not in the input.
        val frequent = queryAppRecentUsageFrequent(input, 2)
        assertEquals(listOf("p.b", "p.c"), frequent.map { it.packageName })
        assertEquals(listOf(true, true), frequent.map { it.isRecommend })
        // With a limit of 5, the cached query still returns only p.b and p.c, the result of the
        // call above, without adding p.a.
        assertEquals(listOf("p.b", "p.c"), queryAppRecentUsageFrequentCache(input, 5).map { it.packageName })
    }

    @Test
    fun settingsAreReadFromStoredPreferences() {
        AppSettingsManager.preference.edit()
            .putString(app.getString(R.string.key_settings_app_grid_number), "4")
            .putString(app.getString(R.string.key_settings_app_grid_search_style), "b2")
            .commit()
        // commit writes synchronously, so the direct invoke reads both values.
        ReadPreferenceCoroutine(null).invoke(null)

        val settings = AppSettingsManager.instance.getSettings()
        assertEquals(4, settings.appGridColumnSpan)
        // The string "4" becomes a column span of 4, and style "b2" selects
        // layout_main_search_bar_b2.
        assertEquals(R.layout.layout_main_search_bar_b2, AppSettingsPrefsKt.getSearchBarLayout(settings))
    }
}
