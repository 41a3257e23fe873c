/*
 * When invoked, passes the result of isShowFrequentChecked to the view model's
 * onFrequentVisibleChange.
 */
package app.guide.check

import app.preferences.isShowFrequentChecked

class OnSortByChange(private val  viewModel: SearchViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val showFrequent = isShowFrequentChecked()
        viewModel.onFrequentVisibleChange(showFrequent)
    }
}
