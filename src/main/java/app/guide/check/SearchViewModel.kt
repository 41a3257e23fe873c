/*
 * Holds the searchable app list for a key-driven search screen. Apps are read from the local
 * database and sorted by a stored preference, can get a frequent-apps row, and are then filtered
 * against the pressed key groups on a background scope. queryApp first shows the stored list, then
 * rescans installed packages and usage stats, writes the differences back to the database, and
 * reloads and refilters. allApps, frequentApps and filterTokens are shared by these paths, so
 * whichever path calls applyFilter last decides which list is published.
 */
package app.guide.check

import android.app.usage.UsageStats
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.draritix.appsearch.nola.db.AppDataBase
import com.draritix.appsearch.nola.db.AppItem
import app.context.AppContextHolder
import app.util.coroutine.CoroutineLauncher
import app.dao.getAppListFromDb
import app.keyboard.KeyItem
import app.search.main.ListItem
import pinyin.PinyinHelper
import app.preferences.LayoutConstants
import app.preferences.RefreshIconCacheAction
import app.preferences.getAppSortBy
import app.appsearch.icons.AppItemOrder
import app.appsearch.icons.AppNameComparator
import app.preferences.isShowFrequentChecked
import app.launch.AppSettingsManager
import app.appsearch.icons.SortKey
import app.appsearch.icons.SortKeyComparator
import app.support.displayName
import app.support.latinOrName
import app.support.isSystemApp
import app.support.saveAppItem
import app.usage.queryAppRecentUsageFrequentCache
import app.usage.queryAppRecentUsageFrequent
import app.usage.queryRecentUsage
import java.util.Locale

class SearchViewModel : ViewModel() {

    @JvmField val appListLive = MutableLiveData<List<ListItem>>()
    @JvmField val busyLive = MutableLiveData<Boolean>()
    @JvmField val keyPressedLive = MutableLiveData<KeyItem>()
    @JvmField val loadingLive = MutableLiveData<Boolean>()
    @JvmField val toastLive = MutableLiveData<Boolean>()
    @JvmField val dataLive = MutableLiveData<Boolean>()
    @JvmField val emptyLive = MutableLiveData<Boolean>()

    /**
     * One inner list per pressed key, each holding that key's number and its uppercased
     * characters, matched against an app's characters in key order.
     */
    var filterTokens: List<List<String>> = emptyList()
    var filtered = false
    @JvmField var softKeyboardShown = false

    val allApps = ArrayList<AppItem>()
    val frequentApps = ArrayList<AppItem>()
    @JvmField val recentItems = ArrayList<KeyItem>()

    // Set while a frequent-row or sort change reloads the list.
    @JvmField var loading = false
    var isSorting = false
    var showLoadingDelay = false

    /**
     * Two phases on one coroutine: the stored list is shown quickly from the database, then
     * syncInstalledApps rescans the system and republishes, so the second result replaces the
     * first.
     */
    fun queryApp() {
        CoroutineLauncher.launchInViewModel(this) {
            val isShowFrequent = isShowFrequentChecked()
            loadAppsFromDb(isShowFrequent)

            syncInstalledApps()
        }
    }

    fun refresh() = queryApp()

    /**
     * With visible false the frequent row is emptied instead of queried.
     */
    suspend fun onFrequentVisibleChange(visible: Boolean) = loadAppsFromDb(visible)

    /** The stored sort order: 2 by install time (newest first), 3 by usage, else by name. */
    private suspend fun sorted(apps: List<AppItem>): List<AppItem> = when (getAppSortBy()) {
        2 -> apps.sortedByDescending { it.firstInstallTime }
        3 -> apps.sortedWith(AppItemOrder(false))
        else -> apps.sortedWith(AppNameComparator())
    }

    /**
     * On an empty database only emptyLive is posted; applyFilter is skipped, so the previously
     * published list and frequentApps stay as they were.
     */
    private suspend fun loadAppsFromDb(isShowFrequent: Boolean) {
        val dbApps: List<AppItem> = sorted(getAppListFromDb())

        allApps.clear()
        allApps.addAll(dbApps)

        if (allApps.isEmpty()) {
            emptyLive.postValue(true)
        } else {
            if (isShowFrequent) {
                // quick is true here, so the realtime usage ranking is tried before the cached
                // one.
                queryFrequentApps(dbApps, true)
            } else {
                frequentApps.clear()
            }
            applyFilter()
        }
    }

    private suspend fun syncInstalledApps() {
        val context = AppContextHolder.context
        val pm = context.packageManager
        val installedPackages = pm.getInstalledPackages(PackageManager.GET_CONFIGURATIONS)
        // Stats come back possibly with several entries per package; the HashSet keeps only the
        // first one seen for each package name.
        val queryUsageStats = queryRecentUsage(1, 14 * DateUtils.DAY_IN_MILLIS)
        val seen = HashSet<String>()
        val usageStats = ArrayList<UsageStats>()
        for (usageStat in queryUsageStats) {
            if (seen.add(usageStat.packageName)) {
                usageStats.add(usageStat)
            }
        }

        val matchedApps = installedPackages.map {
            // The picker list is checked with the untrimmed package name, while the stored
            // packageName is trimmed.
            val systemApp = LayoutConstants.pickerPackages.contains(it.packageName)
            val packageName = it.packageName.trim()

            val isSystem = (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
            // systemApp is stored as 1 only for FLAG_SYSTEM packages that are not in
            // LayoutConstants.pickerPackages; all others get 0.
            val unHidden = !systemApp && isSystem
            val appLabel = it.applicationInfo!!.loadLabel(pm).toString()

            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // toInt keeps only the low 32 bits of the long version code.
                it.longVersionCode.toInt()
            } else {
                it.versionCode
            }
            AppItem(
                packageName = packageName,
                name = appLabel,
                versionName = it.versionName,
                versionCode = versionCode,
                firstInstallTime = it.firstInstallTime,
                lastUpdateTime = it.lastUpdateTime,
                publicSourceDir = it.applicationInfo!!.publicSourceDir,
                systemApp = if (unHidden) 1 else 0,
                icon = it.applicationInfo!!.icon,
            ).apply {
                uid = it.applicationInfo!!.uid
            }
        }
        // 更新 总使用时间
        for (app in matchedApps) {
            val displayName = app.name
            if (displayName != null) {
                val locale = Locale.getDefault()
                val isCN = locale.country == "CN"
                val isContainChina = displayName.any { PinyinHelper.isChinese(it) }
                // Only when the default locale's country is CN and the label has at least one
                // character PinyinHelper treats as Chinese; otherwise the label itself is used
                // with its first letter capitalised.
                if (isCN && isContainChina) {
                    val buffer = StringBuffer()
                    for (i in displayName.indices) {
                        val pinyinString = PinyinHelper.toPinyin(displayName[i])
                        buffer.append(pinyinString)
                        if (i != displayName.length - 1) {
                            buffer.append(" ")
                        }
                    }
                    // The per-character pinyin strings are joined with spaces and split again so
                    // each piece yields its first letter; if toPinyin gave "WEI" and "XIN",
                    // latinName would be "WX". Empty pieces are dropped by mapNotNull.
                    val pinyinInitials = buffer.toString().split(" ").mapNotNull { it.firstOrNull() }.joinToString("")
                    app.latinName = pinyinInitials
                } else {
                    app.latinName = if (displayName.isNotEmpty()) {
                        val firstChar = displayName[0]
                        if (firstChar.isLowerCase()) { // 如果首字母是小写
                            val titleChar = Character.toTitleCase(firstChar)
                            // Title case is preferred when it differs from plain uppercase, as for
                            // digraph letters; otherwise the first character is uppercased in the
                            // default locale, so "chrome" becomes "Chrome".
                            val head = if (titleChar != Character.toUpperCase(firstChar)) {
                                titleChar.toString()
                            } else {
                                displayName.substring(0, 1).uppercase(locale)
                            }
                            head + displayName.substring(1)
                        } else {
                            displayName
                        }
                    } else {
                        displayName}
                }
            } else {
                app.latinName = null
            }
            // Packages absent from the recent stats get 0 for foreground time and, on Q and later,
            // for visible time.
            val stats = usageStats.firstOrNull { app.packageName == it.packageName }
            app.totalTimeInForeground = stats?.totalTimeInForeground ?: 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val firstOrNull = usageStats.firstOrNull { app.packageName == it.packageName }
                app.totalTimeVisible = firstOrNull?.totalTimeVisible ?: 0
            }
        }
        val usableApps = matchedApps.filter { !it.isSystemApp }
        val storedApps = AppDataBase.getInstance().appItemDao().getAll()

        // New packages are inserted; stored rows whose content differs are updated in place and
        // saved, so each row keeps its stored identity.
        usableApps.forEach {
            val packageName: String = it.packageName
            val searchApp = storedApps.firstOrNull { it.packageName == packageName }
            if (searchApp == null) {
                AppDataBase.getInstance().appItemDao().insert(it)
            } else if (!it.isContentSame(searchApp, true)) {
                searchApp.updateFromApp(it)
                searchApp.saveAppItem()
            }
        }

        // Stored rows without a matching usable package are deleted, which also removes apps now
        // filtered out by isSystemApp.
        storedApps.forEach {
            if (usableApps.none { app -> app.packageName == it.packageName }) {
                AppDataBase.getInstance().appItemDao().delete(it)
            }
        }

        // Re-read after the writes so allApps reflects the database rather than the scan, with the
        // same sort order.
        val dbApps: List<AppItem> = sorted(getAppListFromDb())

        allApps.clear()
        allApps.addAll(dbApps)

        if (isShowFrequentChecked()) {
            // quick is false, so only the cached usage ranking is used on this pass.
            queryFrequentApps(dbApps, false)
        }
        applyFilter()

        // Icon cache refresh runs separately on the IO scope with the freshly sorted list.
        CoroutineLauncher.launchIoScope(RefreshIconCacheAction(dbApps))
    }

    fun setFilterKeywords(list: List<KeyItem>) {
        filtered = true
        // A key with number 2.0 and text "abc" becomes ["2", "A", "B", "C"]; split("") yields
        // empty strings at both ends, which the isNotBlank filter removes.
        val appKeywords: List<List<String>> = list.map { monkey ->
            val tokens = ArrayList<String>()
            monkey.number?.let { num ->
                tokens.add("${num.toInt()}")
            }
            monkey.text?.let { txt ->
                tokens.addAll(txt.split(""))
            }
            val appKeywords = tokens.filter { it.isNotBlank() }.map { it.uppercase() }
            appKeywords
        }
        this.filterTokens = appKeywords
        applyFilter()
    }

    private suspend fun queryFrequentApps(
        dbApps: List<AppItem>,
        quick: Boolean
    ) {
        val pref = AppSettingsManager.instance.getSettings()
        // One grid row of frequent apps.
        val limit = pref.appGridColumnSpan
        val queryUsageApps = if (!quick) {
            queryAppRecentUsageFrequentCache(dbApps, limit)
        } else {
            // fall back to the cached ranking when the realtime query yields nothing
            val queryRealtimeUsage = queryAppRecentUsageFrequent(dbApps, limit)
            if (!queryRealtimeUsage.isNullOrEmpty()) queryRealtimeUsage
            else queryAppRecentUsageFrequentCache(dbApps, limit)
        }
        frequentApps.clear()
        frequentApps.addAll(queryUsageApps)
    }

    private fun applyFilter() {
        // A snapshot is taken on the caller's thread because allApps is cleared and refilled by
        // the loading paths while the filter coroutine runs.
        val monkeys = allApps.toList()
        CoroutineLauncher.launchCpuScope {
            val tokens = filterTokens
            val filteredApps = if (tokens.isEmpty()) {
                monkeys
            } else {
                // each token group is matched in order against the app's characters
                monkeys.map {
                    // The setting is read once per app, so changing it mid-filter can mix name
                    // sources within one result.
                    val appKeywords = (if (!AppSettingsManager.instance.getSettings().useDisplayName) {
                        it.latinOrName
                    } else {
                        it.displayName ?: ""
                    }).uppercase(Locale.getDefault()).split("").filter { it.isNotBlank() }.toMutableList()

                    val keyTokens = tokens.toMutableList()
                    val copyInputs = appKeywords.toMutableList()
                    // Walks the app's characters in order, trying each only against the first
                    // unused key group; a hit consumes that group and one copy of the character.
                    // With groups ["2","A","B","C"] and ["3","D","E","F"], "BE" consumes both
                    // groups and every character, so both flags are true; "AXD" consumes both
                    // groups but leaves "X", so keywordsMatched is false.
                    for (appKeyword in appKeywords) {
                        if (keyTokens.isEmpty()) break
                        if (keyTokens[0].contains(appKeyword)) {
                            copyInputs.remove(appKeyword)
                            keyTokens.removeAt(0)
                        }
                    }
                    val keysMatched = keyTokens.isEmpty()
                    val keywordsMatched = copyInputs.isEmpty()
                    SortKey(keywordsMatched, keysMatched, it)
                }.filter { it.hidden }
                    .sortedWith(SortKeyComparator()).map { it.item }
            }
            // The filtered list is handed to PostDataToUi on another CPU-scope launch rather than
            // posted from here.
            val postDataToUi = PostDataToUi(this@SearchViewModel, filteredApps)
            CoroutineLauncher.launchCpuScope(postDataToUi)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
