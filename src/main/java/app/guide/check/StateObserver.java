package app.guide.check;

import ads.SearchScreenController;
import app.keyboard.KeyItem;
import app.search.main.MainContentPresenter;
import app.search.main.SearchPanelController;
import app.search.main.KeyboardUiState;
import app.search.main.SearchBoxUiState;
import app.search.main.ListState;
import app.search.main.SearchBarPresenter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Counterpart of UiObserver for other sources. Kinds 0 and 1 have their own branches, and every
 * other kind takes the keyboard branch. The proxy presenters each branch uses must be set before
 * the first emission, or it throws.
 */
public final class StateObserver implements Observer {
    // Selects which proxy update this observer performs
    public final int kind;
    public final SearchScreenController proxy;

    @Override
    public final void onChanged(Object emission) {
        switch (kind) {
            case 0:
                {
                    SearchScreenController proxy = this.proxy;
                    // The item itself is not passed on. The emission only triggers the content
                    // update and then the search box update, in that order.
                    KeyItem item = (KeyItem) emission;
                    Intrinsics.checkNotNullParameter(proxy, "this$0");
                    MainContentPresenter contentPresenter = proxy.contentPresenter;
                    if (contentPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentPresenter");
                        throw null;
                    }
                    Boolean shown = Boolean.TRUE;
                    contentPresenter.update(new ListState(null, shown, null, null));
                    SearchBarPresenter searchBoxPresenter = proxy.searchBoxPresenter;
                    if (searchBoxPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchBoxPresenter");
                        throw null;
                    }
                    searchBoxPresenter.update(new SearchBoxUiState(null, shown));
                    return;
                }
            case 1:
                {
                    SearchScreenController proxy = this.proxy;
                    // The emitted value is not read, so every emission produces the same content
                    // update.
                    Boolean value = (Boolean) emission;
                    Intrinsics.checkNotNullParameter(proxy, "this$0");
                    MainContentPresenter contentPresenter = proxy.contentPresenter;
                    if (contentPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentPresenter");
                        throw null;
                    }
                    Boolean shown = Boolean.TRUE;
                    contentPresenter.update(new ListState(null, null, shown, null));
                    return;
                }
            default:
                {
                    SearchScreenController proxy = this.proxy;
                    // The value is ignored here too, and each emission sends the same keyboard
                    // update.
                    Boolean value = (Boolean) emission;
                    Intrinsics.checkNotNullParameter(proxy, "this$0");
                    SearchPanelController keyboardPresenter = proxy.keyboardPresenter;
                    if (keyboardPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("keyboardPresenter");
                        throw null;
                    }
                    Boolean shown = Boolean.TRUE;
                    keyboardPresenter.update(new KeyboardUiState(null, shown, null));
                    return;
                }
        }
    }

    public StateObserver(SearchScreenController controller, int kind) {
        this.kind = kind;
        this.proxy = controller;
    }
}
