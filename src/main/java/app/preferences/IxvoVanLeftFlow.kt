package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * Flow for left edge launch setting.
 * Get saved by entering the key of 'ixvoVanLeft', default value is false
 */
class IxvoVanLeftFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing key is treated as false, so left edge launch starts disabled.
        source.collect { preferences ->
            val value = preferences.get(ixvoVanLeft) ?: false
            // Emits once per preferences change, even if this value did not change.
            collector.emit(value)
        }
    }
}
