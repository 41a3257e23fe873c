// Stand-in for crash reporting (Crashlytics non-fatal reports): the error is written to the log under tag "ErrorReporter".
package app.support

import android.util.Log

object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Log.w("ErrorReporter", e)
    }
}
