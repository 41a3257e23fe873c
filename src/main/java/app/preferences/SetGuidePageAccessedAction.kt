package app.preferences

import androidx.datastore.preferences.core.edit

suspend fun setGuidePageAccessed() {
    // Sets the flag to true; nothing here ever resets it.
    dataStore.edit {
        it[Keys.GUIDE_PAGE_ACCESSED] = true
    }
}
