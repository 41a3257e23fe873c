package app.preferences

import android.content.Context
import androidx.appcompat.widget.l_2
import androidx.datastore.preferences.core.edit
import com.draritix.appsearch.nola.R
import kotlinx.coroutines.flow.map

//edge launch
val Context.getIxvoVanRightHeight get() = dataStore.data.map { it[ixvoVanHeightKey] ?: IxvoVanDefaults.defaultHeight() }
/**
 * This suspends until DataStore has written the value. Collectors of the matching flow then
 * receive the new value.
 */
suspend fun Context.updateIxvoVanRightHeight(value: Int) { dataStore.edit { it[ixvoVanHeightKey] = value } }

/**
 * Until a width has been stored, this flow emits the edge_slide_width dimension. The fallback is
 * never written back, so it keeps applying until an update call stores a value.
 */
val Context.getIxvoVanRightWidth get() = dataStore.data.map { it[ixvoVanRightWidth] ?: l_2.q(R.dimen.edge_slide_width) }

val Context.getIxvoVanRightY get() = dataStore.data.map { it[ixvoVanRightY] ?: IxvoVanDefaults.defaultY() }
suspend fun Context.updateIxvoVanRightWidth(value: Int) { dataStore.edit { it[ixvoVanRightWidth] = value } }

suspend fun Context.updateIxvoVanRightY(value: Int) { dataStore.edit { it[ixvoVanRightY] = value } }
/**
 * Both sides use the same default height and Y, so a side that has never been set starts level
 * with the other.
 */
val Context.getIxvoVanLeftHeight get() = dataStore.data.map { it[ixvoVanLeftHeight] ?: IxvoVanDefaults.defaultHeight() }

val Context.getIxvoVanLeftWidth get() = dataStore.data.map { it[ixvoVanLeftWidth] ?: l_2.q(R.dimen.edge_slide_width) }

val Context.getIxvoVanLeftY get() = dataStore.data.map { it[ixvoVanLeftY] ?: IxvoVanDefaults.defaultY() }

suspend fun Context.updateIxvoVanVibrateEnable(value: Boolean) { dataStore.edit { it[ixvoVanVibrateEnable] = value } }
suspend fun Context.updateIxvoVanVisibleEnable(value: Boolean) { dataStore.edit { it[ixvoVanVisibleEnable] = value } }
