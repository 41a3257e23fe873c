package app.search.main

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.guide.check.SearchViewModel
import app.launch.AppSettingsManager
import com.draritix.appsearch.nola.R

/**
 * The search bar: the search box shows the typed keys (or takes system-keyboard input), the clear
 * button empties the keys, and the more button opens the main menu.
 */
class SearchBarPresenter(@JvmField val owner: ViewModelStoreOwner, rootView: ViewGroup) {
    /**
     * The view model comes from the owner's store, so every presenter with the same owner shares
     * one instance.
     */
    val viewModel: SearchViewModel by lazy { ViewModelProvider(owner).get(SearchViewModel::class.java) }

    /**
     * Lazy, but init reads it straight away, so the lookup happens during construction.
     */
    @JvmField
    val moreButtonAnchor: Lazy<View> = lazy { rootView.findViewById<View>(R.id.more_button)!! }

    /**
     * The !! throws during construction if the root layout has no edit_text.
     */
    private val editText: EditText = rootView.findViewById(R.id.edit_text)!!

    init {
        // Hide and clear share one listener class; kinds 0 and 2 tell them apart.
        rootView.findViewById<View>(R.id.hide_button)!!.setOnClickListener(ActionClickListener(this, 0))
        rootView.findViewById<View>(R.id.clear_button)!!.setOnClickListener(ActionClickListener(this, 2))
        moreButtonAnchor.value.setOnClickListener(app.ellatro.ActionClickListener(this))
        if (AppSettingsManager.instance.settings.keyboardUseSystem) {
            // The setting is read once, here. Changing it later has no effect on this presenter.
            editText.addTextChangedListener(SearchTextWatcher(this))
        } else {
            // The built-in keyboard types here, so the box only shows the keys and asks for the keyboard.
            editText.showSoftInputOnFocus = false
            editText.setOnClickListener { viewModel.emptyLive.value = true }
        }
    }

    fun hideKeyboard() {
        viewModel.busyLive.value = true
    }

    /**
     * The state is not read. The box is rebuilt from recentItems, so keys 2 then 3 show "23".
     */
    fun update(state: SearchBoxUiState) {
        if (!AppSettingsManager.instance.settings.keyboardUseSystem) {
            editText.setText(viewModel.recentItems.joinToString("") { it.label() })
        }
    }
}
