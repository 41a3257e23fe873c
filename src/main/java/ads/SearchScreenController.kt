package ads

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.guide.check.SearchViewModel
import app.guide.check.StateObserver
import app.guide.check.UiObserver
import app.search.main.MainContentPresenter
import app.search.main.SearchBarPresenter
import app.search.main.SearchPanelController

/**
 * The main search screen's controller: builds the list, keyboard and search bar
 * presenters, feeds them the view model's LiveData, and loads the app list.
 */
class SearchScreenController(owner: LifecycleOwner, storeOwner: ViewModelStoreOwner, root: ViewGroup) {
    /**
     * The view model comes from storeOwner, so it is kept as long as that owner keeps its
     * ViewModelStore.
     */
    @JvmField val viewModel: SearchViewModel = ViewModelProvider(storeOwner).get(SearchViewModel::class.java)
    @JvmField val contentPresenter = MainContentPresenter(storeOwner, root)
    @JvmField val keyboardPresenter = SearchPanelController(storeOwner, root)
    @JvmField val searchBoxPresenter = SearchBarPresenter(storeOwner, root)

    init {
        // Every observer is bound to owner, so it only gets updates while owner is started and is
        // removed when owner is destroyed.
        viewModel.appListLive.observe(owner, UiObserver(this, 0))
        viewModel.busyLive.observe(owner, UiObserver(this, 1))
        viewModel.toastLive.observe(owner, UiObserver(this, 2))
        viewModel.loadingLive.observe(owner, UiObserver(this, 3))
        viewModel.keyPressedLive.observe(owner, StateObserver(this, 0))
        viewModel.dataLive.observe(owner, StateObserver(this, 1))
        viewModel.emptyLive.observe(owner, StateObserver(this, 2))
        // The app list is loaded only after the presenters exist and every observer is attached.
        viewModel.queryApp()
    }

    /** Back clears the typed keys first, then hides the built-in keyboard; false lets the screen go. */
    fun handleBackPressed(): Boolean {
        if (viewModel.recentItems.isNotEmpty()) {
            viewModel.recentItems.clear()
            viewModel.toastLive.value = true
            // An empty keyword list clears the filter along with the typed keys.
            viewModel.setFilterKeywords(emptyList())
            return true
        }
        // When keys were typed, the keyboard is hidden only on a later back press.
        if (keyboardPresenter.keyboard.visibility == View.VISIBLE) {
            keyboardPresenter.keyboard.hide()
            return true
        }
        return false
    }
}
