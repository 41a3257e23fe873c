// Stand-in for Firebase Analytics (logEvent): events are written to the log under tag "Analytics".
package analytics

import android.util.Log

object Analytics {
    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>) {
        Log.i("Analytics", "$name $params")
    }

    @JvmStatic
    fun log(name: String, params: Map<String, Any?>) = logEvent(name, params)
}

object EventLogger {
    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>) = Analytics.logEvent(name, params)
}
