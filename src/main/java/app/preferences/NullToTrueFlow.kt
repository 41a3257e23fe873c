/*
 * Turns a stream of preference snapshots into a stream of Booleans: collecting it collects the
 * upstream through a wrapper collector that emits one value per snapshot.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将 DataStore 中 solleTixRight 的值映射为 Boolean，
 * 未设置时默认为 true。
 */
class NullToTrueFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        upstream.collect(NullToTrueCollector(collector))
    }

    private class NullToTrueCollector(
        private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Emits on every snapshot, even when this key is unchanged, so downstream may see the
            // same value repeatedly.
            downstream.emit(value[solleTixRight] ?: true)
        }
    }
}
