/*
 * Adapts a preferences flow into an Int flow: collect wraps the caller's collector and subscribes
 * upstream, so nothing runs until something collects.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the stored app launch time, defaulting to 0.
class AppLaunchTimeFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(AppLaunchTimeCollector(collector))
    }

    class AppLaunchTimeCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing key emits 0, which looks the same as a stored zero.
            downstream.emit(value[appLaunchTime] ?: 0)
        }
    }
}
