package app.appsearch.icons

import app.context.AppContextHolder
import com.draritix.appsearch.nola.db.AppItem

/** Attaches the package's icon resource to apps stored without one, so the grid loads it directly. */
object AppIconLoader {
    fun loadIcons(apps: List<AppItem>): List<AppItem> {
        val pm = AppContextHolder.context.packageManager
        apps.filter { it.icon == 0 }.forEach { app ->
            runCatching { app.icon = pm.getApplicationInfo(app.packageName, 0).icon }
        }
        // The same list is returned, changed in place.
        return apps
    }
}
