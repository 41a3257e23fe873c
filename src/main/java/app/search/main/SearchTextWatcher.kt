package app.search.main

import app.common.normalize
import app.launch.AppSettingsManager
import app.text.SimpleTextWatcher

class SearchTextWatcher constructor(
        val searchPresenter: SearchBarPresenter)
    : SimpleTextWatcher() {

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        if (AppSettingsManager.settings.instantSearch) {
            updateSearchQuery(charSequence)
        }
    }

    private fun updateSearchQuery(charSequence: CharSequence) {
        with(searchPresenter.viewModel) {
            // Surrounding whitespace is trimmed, so a query made only of spaces yields an empty
            // filter.
            val key = charSequence.toString().trim()
            searching = true
            val filter: List<String> = if (key.isBlank()) {
                listOf()
            } else {
                // Split the query into single characters
                key.split("")
                        .filterNot { token ->
                            token.isBlank()
                        }
                        .map {
                            it.normalize()
                        }
            }
            // Setting this filter and calling submitListState() together updates the results on
            // every keystroke.
            searchFilter = filter
            submitListState()
        }
    }
}
