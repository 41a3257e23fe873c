/*
 * Shows, hides and sets up the search keyboard, which is either the system input method or an
 * in-app SearchKeyboard depending on keyboardUseSystem. The view model, the keyboard view and the
 * edit text are each reached through a Lazy built from the store owner and root view given to the
 * constructor. The constructor may open the keyboard at once, and update() then reacts to
 * KeyboardUiState requests. The first time the in-app keyboard is shown, it is given its key rows
 * and a KeyboardActionListener that feeds key presses into the view model.
 */
package app.search.main;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import app.keyboard.KeyItem;
import app.keyboard.KeyLayouts;
import kotlin.jvm.internal.Lambda;
import app.launch.AppSettingsManager;
import app.support.ViewUtils;
import app.guide.check.SearchViewModel;

import com.draritix.appsearch.nola.page.main.widgets.keyboard.KeyboardLayout;
import com.draritix.appsearch.nola.page.main.widgets.keyboard.SearchKeyboard;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class SearchPanelController {

    public final ViewModelStoreOwner owner;
    public final ViewGroup rootView;
    public final Lazy viewModelLazy;
    public final Lazy keyboardLazy;
    public final Lazy editTextLazy;

    public SearchPanelController(ViewModelStoreOwner viewModelStoreOwner, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "viewModelStoreOwner");
        Intrinsics.checkNotNullParameter(viewGroup, "rootView");
        this.owner = viewModelStoreOwner;
        this.rootView = viewGroup;

        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // ViewModelProvider returns the SearchViewModel already stored for this owner, or
                // creates one if none exists, so the listeners reaching it through viewModelLazy
                // share one instance.
                return new ViewModelProvider(SearchPanelController.this.owner).get(SearchViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModelLazy = ViewUtils.createLazy(new ViewModelInitializer());
        final class KeyboardProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // findViewById returns null when rootView has no view with this id.
                return (SearchKeyboard) SearchPanelController.this.rootView.findViewById(com.draritix.appsearch.nola.R.id.search_keyboard);
            }

            public KeyboardProvider() {
                super(0);
            }
        }
        this.keyboardLazy = ViewUtils.createLazy(new KeyboardProvider());
        final class EditTextProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (EditText) SearchPanelController.this.rootView.findViewById(com.draritix.appsearch.nola.R.id.edit_text);
            }

            public EditTextProvider() {
                super(0);
            }
        }
        this.editTextLazy = ViewUtils.createLazy(new EditTextProvider());

        // Because auto-show runs inside the constructor, the in-app keyboard view must already be
        // in rootView at that point when keyboardUseSystem is off.
        if (AppSettingsManager.instance.getSettings().keyboardAutoShow) {
            updateKeyboardVisibility();
        }

    }

    /**
     * Applies the requests in uiState in the order show, close, hide. Only null versus non-null
     * matters: the Boolean value is never read, so a false value still triggers its action.
     */
    public void update(KeyboardUiState uiState) {
        Boolean shouldUpdateKeyboard = uiState.getShow();
        if (shouldUpdateKeyboard != null) {
            shouldUpdateKeyboard.booleanValue();
            updateKeyboardVisibility();
        }
        Boolean shouldHideKeyboard = uiState.getClose();
        if (shouldHideKeyboard != null) {
            shouldHideKeyboard.booleanValue();
            if (AppSettingsManager.instance.getSettings().keyboardUseSystem) {
                InputMethodManager inputMethodManager = (InputMethodManager) this.rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    EditText editText = (EditText) this.editTextLazy.getValue();
                    // getWindowToken is null while the edit text is not attached to a window, so
                    // the edit text has to be attached for this close to reach the system
                    // keyboard.
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            } else {
                getKeyboard().hide();
            }
        }
        Boolean shouldResetKeyboard = uiState.getHide();
        if (shouldResetKeyboard != null) {
            shouldResetKeyboard.booleanValue();
            // This request always goes to the in-app keyboard, whatever keyboardUseSystem says,
            // unlike the close request above.
            getKeyboard().hide();
        }
    }


    /**
     * Opens the keyboard the settings select. For the in-app keyboard, a null or empty keyRows
     * marks it as not yet set up, so the listener and layout are installed on the first show only.
     * keyboardT9Enable picks T9 or the traditional layout.
     */
    public final void updateKeyboardVisibility() {
        List<List<KeyItem>> keyLayout;
        KeyboardLayout layoutType;
        if (AppSettingsManager.instance.getSettings().keyboardUseSystem) {
            // toggleSoftInput closes an input method that is already open, so it runs only while
            // softKeyboardShown is false. LayoutChangeListener sets softKeyboardShown when the visible frame
            // has shrunk by more than 15% of the root height.
            if (!((SearchViewModel) this.viewModelLazy.getValue()).softKeyboardShown) {
                InputMethodManager inputMethodManager = (InputMethodManager) this.rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
            return;
        }

        List<? extends List<KeyItem>> list = getKeyboard().keyRows;
        if (list == null || list.isEmpty()) {
            SearchKeyboard searchKeyboard = getKeyboard();
            searchKeyboard.setOnKeyboardActionListener(new KeyboardActionListener(this));
            if (AppSettingsManager.instance.getSettings().keyboardT9Enable) {
                keyLayout = KeyLayouts.T9_KEYS;
                layoutType = KeyboardLayout.T9;
            } else {
                keyLayout = KeyLayouts.TRADITIONAL_KEYS;
                layoutType = KeyboardLayout.TRADITIONAL;
            }
            Intrinsics.checkNotNullParameter(keyLayout, "keys");
            searchKeyboard.keyRows = keyLayout;
            searchKeyboard.layoutType = layoutType;
            getKeyboard().show();
        }
        getKeyboard().show();
    }

    /**
     * Every keyboard access in this class goes through this cast of the value held by
     * keyboardLazy.
     */
    public final SearchKeyboard getKeyboard() {
        return (SearchKeyboard) this.keyboardLazy.getValue();
    }
}
