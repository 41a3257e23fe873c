package app.context

import android.content.Context

/**
 * Holds the application context. Application.onCreate sets it before anything reads it; the
 * getters are the names the callers use.
 */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic fun getApp(): Context = context
    @JvmStatic fun get(): Context = context
    @JvmStatic fun getAppContext(): Context = context
    @JvmStatic fun appContext(): Context = context
}

fun getApp(): Context = AppContextHolder.context
