/*
 * Builds a recommended-apps list from the last day's foreground usage and keeps the chosen package
 * names in shared preferences. queryAppRecentUsageFrequent gets stats through queryRecentUsage and
 * drops duplicates, the home launcher, one fixed package, system apps and blacklisted packages. It
 * sorts by foreground time and turns the top count entries into flagged copies of matching input
 * items. queryAppRecentUsageFrequentCache rebuilds a list from the stored names without querying
 * usage, so it reflects only what the live query last stored.
 */
package app.usage

import android.annotation.SuppressLint
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.context.AppContextHolder
import app.preferences.getRecommendAppBlackList
import app.util.coroutine.SharedPrefsUtil
import com.draritix.appsearch.nola.db.AppItem

@Suppress("DEPRECATION")
private val usageStatsManager by lazy {
	AppContextHolder.context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
}

/**
 * @param interval Any of INTERVAL_DAILY,INTERVAL_WEEKLY, INTERVAL_MONTHLY, INTERVAL_YEARLY,
 * INTERVAL_BEST, or cusInterval
 * @param beginTimeBefore In millis
 */
@SuppressLint("WrongConstant")
@Suppress("DEPRECATION")
fun queryRecentUsage(interval: Int, beginTimeBefore: Long): List<UsageStats> {
	// The window ends now and starts beginTimeBefore millis earlier, so 86,400,000 covers the last
	// 24 hours.
	val currentTime = System.currentTimeMillis()
	val stats = usageStatsManager.queryUsageStats(
		interval,
		currentTime - beginTimeBefore,
		currentTime
	)

	return stats
}

/** Only FOREGROUND time is used */
suspend fun queryAppRecentUsageFrequent(input: List<AppItem>, count: Int): List<AppItem> {
	// Package of the activity that resolves the home intent, excluded by the filter below.
	val launcherAppPackageName = run {
		val intent = Intent(Intent.ACTION_MAIN, null).apply { addCategory(Intent.CATEGORY_HOME) }
		AppContextHolder.context.packageManager.resolveActivity(
			intent,
			PackageManager.MATCH_DEFAULT_ONLY
		)?.activityInfo?.packageName ?: ""
	}
	val blackListAppPackageNames = getRecommendAppBlackList()

	// distinctBy runs before sorting, so a package in several buckets keeps its first entry, not
	// its largest time.
	val recents = queryRecentUsage(
		UsageStatsManager.INTERVAL_DAILY,
		beginTimeBefore = 24 * 3600 * 1000L
	)
		.asSequence()
		.distinctBy { it.packageName }
		// Most is top
		.sortedWith { o1, o2 ->
			compareValues(
				o2.totalTimeInForeground,
				o1.totalTimeInForeground
			)
		}
		.filter { usageStat ->
			if (usageStat.packageName == "com.draritix.appsearch.nola" ||
				launcherAppPackageName == usageStat.packageName
			) {
				return@filter false
			}
			// is system app
			val isSystemApp = try {
				val info =
					AppContextHolder.context.packageManager.getApplicationInfo(
						usageStat.packageName,
						0
					)
				(info.flags and ApplicationInfo.FLAG_SYSTEM) != 0
			} catch (e: PackageManager.NameNotFoundException) {
				// A package that cannot be found counts as non-system and stays unless
				// blacklisted.
				false
			}
			!isSystemApp && !blackListAppPackageNames.contains(usageStat.packageName)
		}

	// take(count) comes before matching input, so with count 5 and two unmatched packages only
	// three apps are returned.
	val recenetRecommendApps = recents.take(count)
		.toList()
		.mapNotNull { usageStat ->
			input.firstOrNull { appItem ->
				appItem.packageName == usageStat.packageName
			}?.copy()?.apply { isRecommend = true }
		}

	SharedPrefsUtil.putStringList(
		"KEY_RECOMMEND_APP_LIST",
		recenetRecommendApps.map(AppItem::packageName)
	)
	return recenetRecommendApps
}

suspend fun queryAppRecentUsageFrequentCache(
	input: List<AppItem>,
	count: Int
): List<AppItem> {
	// Reapplying the blacklist removes packages blacklisted after the list was stored.
	val blackListAppPackageNames = getRecommendAppBlackList()

	// Try return cache
	val cacheppPackageNames = SharedPrefsUtil.getStringList("KEY_RECOMMEND_APP_LIST")
		.toMutableList()
		// BlackList is filter
		.let { cacheppPackageNames ->
			cacheppPackageNames.removeAll { packageName ->
				blackListAppPackageNames.contains(
					packageName
				)
			}
			cacheppPackageNames
		}

	// Matching happens before take, so unmatched names do not use up the count.
	val cacheRecommendApps = cacheppPackageNames
		.mapNotNull { packageName ->
			input.firstOrNull { it.packageName == packageName }
				?.copy()?.apply { isRecommend = true }
		}
		.take(count)
	return cacheRecommendApps
}
