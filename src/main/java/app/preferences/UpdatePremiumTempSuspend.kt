/*
 * Stores the temporary-premium flag, overwriting any earlier value, in one DataStore edit.
 */
package app.preferences

import androidx.datastore.preferences.core.edit

// 是否是临时会员
suspend fun updatePremiumTemp(value: Boolean) {
    dataStore.edit { preferences ->
        preferences[isPremiumTemp] = value
    }
}
