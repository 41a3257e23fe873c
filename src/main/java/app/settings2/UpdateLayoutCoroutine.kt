/*
 * Saves a picked search bar style for premium users and opens the premium screen for others.
 */
package app.settings2

import app.preferences.LayoutConstants
import app.preferences.isPremium
import app.support.ResourceUtils.getString
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.premium.PremiumActivity

suspend fun SearchBoxStyleListPresenter.updateLayoutToPreference(value: Int) {
    if (isPremium()) {
        // The stored string is the name at the same index as value in the layout list, so the two
        // lists must line up: picking the third layout stores the third name.
        preferences.edit().putString(
            getString(R.string.key_settings_app_grid_search_style),
            (LayoutConstants.searchBarNames.value as List<*>)[LayoutConstants.getSearchBarLayouts().indexOf(value)] as String
        ).apply()
        updateSelection(value)
    } else {
        PremiumActivity.start(activity)
    }
}

/** A style row's click, as a block to launch. */
class SelectStyleContinuation(private val presenter: SearchBoxStyleListPresenter, private val value: Int) : suspend () -> Unit {
    override suspend fun invoke() = presenter.updateLayoutToPreference(value)
}
