/*
 * Turns each LiveData emission into a fixed update on one of the SearchScreenController's
 * presenters, chosen by kind. Each branch casts the emission to the type its source is expected to
 * send. It then sends states built only from Boolean.TRUE and nulls, so repeated emissions send
 * equal states. Kind 0 updates two presenters in a set order.
 */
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
 * other kind takes the keyboard branch. The controller's presenters each branch uses must be set
 * before the first emission, or it throws.
 */
public final class StateObserver implements Observer {
    // Selects which controller update this observer performs
    public final int kind;
    /**
     * Presenters are read from this controller at each emission, not at construction. An observer
     * can therefore be created before the controller assigns them.
     */
    public final SearchScreenController controller;

    @Override
    public final void onChanged(Object emission) {
        switch (kind) {
            case 0:
                {
                    SearchScreenController controller = this.controller;
                    // A source that emits anything but a KeyItem fails here with
                    // ClassCastException. A null emission passes the cast.
                    KeyItem item = (KeyItem) emission;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    MainContentPresenter contentPresenter = controller.contentPresenter;
                    // When this throws, the exception goes back to the LiveData dispatch that
                    // called onChanged, and this emission's update is not retried.
                    if (contentPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentPresenter");
                        throw null;
                    }
                    Boolean shown = Boolean.TRUE;
                    // TRUE goes into the second of ListState's four slots, and the other three are
                    // null.
                    contentPresenter.update(new ListState(null, shown, null, null));
                    SearchBarPresenter searchBoxPresenter = controller.searchBoxPresenter;
                    // The content update above has already been applied when this check runs, so a
                    // missing search box presenter leaves the two presenters out of step.
                    if (searchBoxPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchBoxPresenter");
                        throw null;
                    }
                    // TRUE goes into the second SearchBoxUiState slot.
                    searchBoxPresenter.update(new SearchBoxUiState(null, shown));
                    return;
                }
            case 1:
                {
                    SearchScreenController controller = this.controller;
                    Boolean value = (Boolean) emission;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    MainContentPresenter contentPresenter = controller.contentPresenter;
                    if (contentPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentPresenter");
                        throw null;
                    }
                    Boolean shown = Boolean.TRUE;
                    // Third ListState slot, where kind 0 used the second.
                    contentPresenter.update(new ListState(null, null, shown, null));
                    return;
                }
            // Kind 2 and any value other than 0 and 1 land here. For example, new
            // StateObserver(controller, 7) updates the keyboard.
            default:
                {
                    SearchScreenController controller = this.controller;
                    Boolean value = (Boolean) emission;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    SearchPanelController keyboardPresenter = controller.keyboardPresenter;
                    if (keyboardPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("keyboardPresenter");
                        throw null;
                    }
                    Boolean shown = Boolean.TRUE;
                    // Second of KeyboardUiState's three slots.
                    keyboardPresenter.update(new KeyboardUiState(null, shown, null));
                    return;
                }
        }
    }

    /**
     * kind is not range-checked. Out-of-range values fall to the default branch.
     */
    public StateObserver(SearchScreenController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }
}
