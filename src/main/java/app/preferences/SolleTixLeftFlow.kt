/*
 * Maps each upstream Preferences snapshot to its solleTixLeft value, emitting false when the key
 * is absent, so collectors get one Boolean per snapshot.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SolleTixLeftFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(it[solleTixLeft] ?: false) }
    }
}
