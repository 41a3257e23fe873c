/*
 * Keeps the app's settings in one Preferences DataStore file named "main_preference", opened
 * through the application context held by AppContextHolder. Typed keys are declared at top level.
 * Suspend getters read a single snapshot and substitute a default when a key is absent. Context
 * extension properties instead return Flows that emit again after each change, and the update
 * functions write through DataStore.edit. edit() and the Edge*Updater classes let callers queue a
 * write on an IO scope without waiting for it.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.context.AppContextHolder
import com.draritix.appsearch.nola.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The quoted strings are the names stored on disk, so changing one orphans the values already
 * saved under it, while the Kotlin names can be renamed freely.
 */
internal val appFirstLaunchTime = longPreferencesKey("KEY_APP_FIRST_LAUNCH_TIME")

internal val appLaunchTime = intPreferencesKey("KEY_APP_LAUNCH_TIME")

private val inAppReviewShowTime = longPreferencesKey("KEY_IN_APP_REVIEW_SHOW_TIME")

private val inAppUpdateShowTime = longPreferencesKey("KEY_IN_APP_UPDATE_SHOW_TIME")

internal val isPremiumTemp = booleanPreferencesKey("KEY_IS_PREMIUM_TEMP")

/**
 * Unlike the other keys, this stored name is lowercase, and it has to stay exactly as written to
 * keep matching existing data.
 */
internal val showFrequentChecked = booleanPreferencesKey("key_is_show_frequent_checked")

internal val recommendAppBlackList = stringSetPreferencesKey("KEY_RECOMMEND_APP_BLACK_LIST")

internal val hideAppList = stringSetPreferencesKey("KEY_HIDE_APP_LIST")

internal val appSortBy = intPreferencesKey("KEY_APP_SORT_BY")

internal val ixvoVanEnable = booleanPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_ENABLE")
internal val ixvoVanVibrateEnable = booleanPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_VIBRATE_ENABLE")
internal val ixvoVanVisibleEnable = booleanPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_VISIBLE_ENABLE")
internal val ixvoVanLeft = booleanPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_LEFT")
internal val ixvoVanLeftY = intPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_LEFT_Y")
internal val ixvoVanLeftWidth = intPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_LEFT_WIDTH")
internal val ixvoVanLeftHeight = intPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_LEFT_HEIGHT")
internal val ixvoVanRight = booleanPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_RIGHT")
internal val ixvoVanRightY = intPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_RIGHT_Y")
internal val ixvoVanRightWidth = intPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_RIGHT_WIDTH")
/**
 * Although the Kotlin name has no "Right", the stored name is the right-side height, and both the
 * right-height getter and its updater use this key.
 */
internal val ixvoVanHeightKey = intPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_RIGHT_HEIGHT")
internal val ixvoVanBottom = booleanPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_BOTTOM")
internal val ixvoVanBottomX = intPreferencesKey("KEY_SETTINGS_EDGE_LAUNCH_BOTTOM_X")

internal val solleTixEnable = booleanPreferencesKey("KEY_SETTINGS_PANEL_LAUNCH_ENABLE")
internal val solleTixLeft = booleanPreferencesKey("KEY_SETTINGS_PANEL_LAUNCH_LEFT")
internal val solleTixRight = booleanPreferencesKey("KEY_SETTINGS_PANEL_LAUNCH_RIGHT")

internal val guidePageAccessed = booleanPreferencesKey("KEY_GUIDE_PAGE_ACCESSED")

/**
 * Launches from edit() run here, so any exception thrown by a block surfaces in this scope instead
 * of reaching the caller of edit().
 */
private val dataStoreScope = CoroutineScope(Dispatchers.IO)

private val preferenceDataStore =
    preferencesDataStore(
        name = "main_preference"
    )

/**
 * The delegate gives one DataStore instance for this file name however many times it is read,
 * which DataStore needs because it does not allow two instances on the same file.
 */
private val Context.mainPreferenceStore: DataStore<Preferences> by preferenceDataStore

// Resolved once from the application context
internal val dataStore = AppContextHolder.context.mainPreferenceStore

/**
 * Returns as soon as the coroutine is launched, so a read made right after may still see the old
 * value. On the multi-threaded IO dispatcher, two calls are not guaranteed to run in the order
 * they were made.
 */
internal fun edit(block: suspend () -> Unit) {
    dataStoreScope.launch { block() }
}

/**
 * Through first(), the call suspends until the file is loaded and then returns the current value
 * once, without following later changes. Here 0L stands for never stored.
 */
internal suspend fun getAppFirstLaunchTime() = dataStore.data.map {
    it[appFirstLaunchTime] ?: 0L
}.first()

/**
 * When no sort choice has been saved, the result is 1.
 */
internal suspend fun getAppSortBy() = dataStore.data.map {
    it[appSortBy] ?: 1
}.first()

/**
 * Returns -1 when nothing has been stored, so callers can tell an unset position from a real
 * coordinate.
 */
internal suspend fun getIxvoVanBottomX() = dataStore.data.map {
    it[ixvoVanBottomX] ?: -1
}.first()

internal suspend fun getHideAppList() = dataStore.data.map {
    it[hideAppList] ?: emptySet()
}.first()

internal suspend fun getRecommendAppBlackList() = dataStore.data.map {
    it[recommendAppBlackList] ?: emptySet()
}.first()

internal suspend fun isIxvoVanEnable() = dataStore.data.map {
    it[ixvoVanEnable] ?: false
}.first()

internal suspend fun isIxvoVanVibrateEnable() = dataStore.data.map {
    it[ixvoVanVibrateEnable] ?: true
}.first()

internal suspend fun isIxvoVanVisibleEnable() = dataStore.data.map {
    it[ixvoVanVisibleEnable] ?: true
}.first()

internal suspend fun isSolleTixEnable() = dataStore.data.map {
    it[solleTixEnable] ?: false
}.first()

internal suspend fun isShowFrequentChecked() = dataStore.data.map {
    it[showFrequentChecked] ?: false
}.first()

//edge launch
val Context.getIxvoVanRightHeight get() = dataStore.data.map { it[ixvoVanHeightKey] ?: IxvoVanDefaults.defaultHeight() }
/**
 * The Context receiver is not used, so the write always goes to the shared dataStore whatever
 * Context it is called on.
 */
suspend fun Context.updateIxvoVanRightHeight(value: Int) { dataStore.edit { it[ixvoVanHeightKey] = value } }

/**
 * While the key is unset, the default is recomputed on every emission by reading the dimension
 * resource.
 */
val Context.getIxvoVanRightWidth get() = dataStore.data.map { it[ixvoVanRightWidth] ?: edgeSlideWidth() }

val Context.getIxvoVanRightY get() = dataStore.data.map { it[ixvoVanRightY] ?: IxvoVanDefaults.defaultY() }
suspend fun Context.updateIxvoVanRightWidth(value: Int) { dataStore.edit { it[ixvoVanRightWidth] = value } }

suspend fun Context.updateIxvoVanRightY(value: Int) { dataStore.edit { it[ixvoVanRightY] = value } }
val Context.getIxvoVanLeftHeight get() = dataStore.data.map { it[ixvoVanLeftHeight] ?: IxvoVanDefaults.defaultHeight() }

val Context.getIxvoVanLeftWidth get() = dataStore.data.map { it[ixvoVanLeftWidth] ?: edgeSlideWidth() }

val Context.getIxvoVanLeftY get() = dataStore.data.map { it[ixvoVanLeftY] ?: IxvoVanDefaults.defaultY() }

suspend fun Context.updateIxvoVanVibrateEnable(value: Boolean) { dataStore.edit { it[ixvoVanVibrateEnable] = value } }
suspend fun Context.updateIxvoVanVisibleEnable(value: Boolean) { dataStore.edit { it[ixvoVanVisibleEnable] = value } }

/** The edge_slide_width dimension in px. */
internal fun edgeSlideWidth() = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.edge_slide_width)

/**
 * Defaults in px for an edge handle never set: its height (also the bottom handle's length) and
 * its Y offset from the bottom.
 */
object IxvoVanDefaults {
    // Each call computes a fresh value, so the default follows whatever LayoutConstants returns at
    // that moment.
    @JvmStatic fun defaultHeight(): Int = LayoutConstants.getSeventyPercentWidth()
    @JvmStatic fun defaultY(): Int = LayoutConstants.getHalfWidth()
}

/**
 * Implements a suspend function type, so an instance can be handed straight to edit(). For
 * example, edit(EdgeRightHeightUpdater(300, null)) saves 300 under the right-height key in the
 * background.
 */
class EdgeRightHeightUpdater(private val value: Int, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = AppContextHolder.context.updateIxvoVanRightHeight(value)
}

/**
 * Captures the width when constructed and writes it only when invoked, through the shared
 * application context.
 */
class EdgeRightWidthUpdater(private val value: Int, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = AppContextHolder.context.updateIxvoVanRightWidth(value)
}

/**
 * Like the other updaters, invoking it more than once writes the same captured Y each time.
 */
class EdgeRightYUpdater(private val value: Int, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = AppContextHolder.context.updateIxvoVanRightY(value)
}
