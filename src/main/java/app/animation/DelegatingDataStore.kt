/*
 * Wraps another preferences store so each update marks its result as modified, while reads pass
 * straight through.
 */
package app.animation

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

class DelegatingDataStore(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        // The cast needs transform to return a MutablePreferences, as edit does; any other type
        // throws here.
        return delegate.updateData { current ->
            transform(current).also { (it as MutablePreferences).modified.set(true) }
        }
    }

    override val data: Flow<Preferences>
        get() = delegate.data
}
