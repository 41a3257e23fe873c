package app.settings2

import app.preferences.SearchBoxStyles
import app.preferences.isPremium
import app.support.getAppString
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.premium.PremiumActivity

suspend fun SearchBoxStyleListPresenter.updateLayoutToPreference(value: Int) {
    if (isPremium()) {
        preferences.edit().putString(
            getAppString(R.string.key_settings_app_grid_search_style),
            SearchBoxStyles.valueNames.value[SearchBoxStyles.layoutIds().indexOf(value)]
        ).apply()
        updateSelection(value)
    } else {
        // Non-premium users get the premium screen and the selection is left unchanged.
        PremiumActivity.start(activity)
    }
}
