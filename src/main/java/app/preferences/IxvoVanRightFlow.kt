package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * Flow for right edge launch setting.
 * Get saved by entering the key of 'ixvoVanRight', default value is true
 */
class IxvoVanRightFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing key is treated as true, so right edge launch starts enabled.
        source.collect { preferences ->
            val value = preferences.get(ixvoVanRight) ?: true
            // Emits once per preferences change, even if this value did not change.
            collector.emit(value)
        }
    }
}
