package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * Flow for bottom edge launch setting.
 * Get saved by entering the key of 'ixvoVanBottom', default value is true
 */
class IxvoVanBottomFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing key is treated as true, so bottom edge launch starts enabled.
        source.collect { preferences ->
            val value = preferences.get(ixvoVanBottom) ?: true
            // Emits once per preferences change, even if this value did not change.
            collector.emit(value)
        }
    }
}
