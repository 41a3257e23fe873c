/*
 * Shared helpers for the panel tests: installApps prepares the app state and a set of launchable
 * fake apps, and settle gives queued work time to finish. installApps registers each name with the
 * Robolectric package manager and also in the app database, so code reading either source sees the
 * same apps.
 */
package com.draritix.appsearch.nola.panel

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import app.context.AppContextHolder
import app.launch.ReadPreferenceCoroutine
import com.draritix.appsearch.nola.db.AppDataBase
import com.draritix.appsearch.nola.db.AppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start (context, settings), then launchable apps in the package manager and the app
 * database, as the app's sync would leave them.
 */
internal fun installApps(vararg names: String): List<AppItem> {
    val app = RuntimeEnvironment.getApplication()
    AppContextHolder.context = app
    // Runs the settings read at once on this thread, instead of waiting for start-up to do it.
    ReadPreferenceCoroutine(null).invokeSuspend(Unit)
    // Database calls run on Dispatchers.IO, off the main thread; clearing first leaves only the
    // given names present.
    runBlocking(Dispatchers.IO) { AppDataBase.getInstance().clearAllTables() }
    return names.map { name ->
        val pkg = "com.example.${name.lowercase()}"
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        AppItem(packageName = pkg, name = name, latinName = name).also {
            runBlocking(Dispatchers.IO) { AppDataBase.getInstance().appItemDao().insert(it) }
        }
    }
}

/** Lets main-thread and background work finish. */
internal fun settle() = repeat(30) {
    // Over 30 rounds the looper clock moves 1.5 s in 50 ms steps, with 300 ms of real sleep for
    // other threads.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    Thread.sleep(10)
}
