package app.support

import androidx.annotation.StringRes
import app.context.AppContextHolder

/**
 * Strings of the app resources, read through the application context.
 */
object ResourceUtils {
    /**
     * Reads through the application context, so overrides on an activity's own configuration do
     * not apply.
     */
    @JvmStatic
    fun getString(@StringRes id: Int): String = AppContextHolder.context.getString(id)

    /**
     * Returns the same string as getString.
     */
    @JvmStatic
    fun resolveKey(@StringRes id: Int): String = getString(id)
}
