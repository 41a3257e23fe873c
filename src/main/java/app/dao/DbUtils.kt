/*
 * Reads stored app entries from the database and returns a filtered list of them.
 */
package app.dao

import app.preferences.getHideAppList
import app.support.isSystemApp
import com.draritix.appsearch.nola.db.AppDataBase
import com.draritix.appsearch.nola.db.AppItem

/**
 * Drops system apps and keeps the first entry per package. It then removes packages on the hide
 * list unless includeHidden is set, and this app's own package unless includeSelf is set.
 */
suspend fun getAppListFromDb(includeHidden: Boolean = false, includeSelf: Boolean = false): List<AppItem> = AppDataBase.getInstance().appItemDao().getAll().filter { !it.isSystemApp }.distinctBy { it.packageName }.let { if (!includeHidden) { val hideAppList = getHideAppList(); it.filter { v -> v.packageName !in hideAppList } } else { it } }.let { if (includeSelf) { it } else { it.filter { v -> v.packageName != "com.draritix.appsearch.nola" } } }
