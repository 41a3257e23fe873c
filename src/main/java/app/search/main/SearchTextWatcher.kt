/*
 * Turns edits in the search field into keyword filters on the search bar's SearchViewModel, but
 * only while instant search is enabled in settings. Otherwise typing changes nothing here.
 */
package app.search.main

import app.keyboard.KeyItem
import app.launch.AppSettingsManager
import app.text.SimpleTextWatcher

class SearchTextWatcher constructor(
        val searchPresenter: SearchBarPresenter)
    : SimpleTextWatcher() {

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (AppSettingsManager.instance.settings.instantSearch) {
            updateSearchQuery(charSequence)
        }
    }

    private fun updateSearchQuery(charSequence: CharSequence) {
        with(searchPresenter.viewModel) {
            val key = charSequence.toString().trim()
            // A blank query clears the filter with an empty list. For example, "a b" splits into
            // "", "a", " ", "b", "", and dropping the blanks leaves "a" and "b".
            val filter: List<String> = if (key.isBlank()) {
                listOf()
            } else {
                // Split the query into single characters
                key.split("")
                        .filterNot { token ->
                            token.isBlank()
                        }
            }
            // Each character becomes one typed key, so the results update on every keystroke.
            setFilterKeywords(filter.map { KeyItem(text = it) })
        }
    }
}
