/*
 * Maps emissions from several LiveData sources to presenter updates on one SearchScreenController,
 * chosen by kind. Kind 0 is the only branch that passes the emitted value on, placing the List in
 * the first ListState slot. The other branches cast the emission to Boolean and send TRUE in a
 * fixed slot. Kind 2 updates the search box first and then the keyboard.
 */
package app.guide.check;

import ads.SearchScreenController;
import app.search.main.MainContentPresenter;
import app.search.main.SearchPanelController;
import app.search.main.KeyboardUiState;
import app.search.main.SearchBoxUiState;
import app.search.main.ListState;
import app.search.main.SearchBarPresenter;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Observer type serves several LiveData sources. Kinds 0, 1 and 2 have their own branches, and
 * any other value takes the default branch. Each branch needs its presenter already set on the
 * controller when the first value arrives, or it throws UninitializedPropertyAccessException.
 */
public final class UiObserver implements Observer {
    // Selects which controller update this observer performs
    public final int kind;
    /**
     * Its presenter fields are looked up at each emission, so they only need to be assigned before
     * the first value arrives.
     */
    public final SearchScreenController controller;

    @Override
    public final void onChanged(Object emission) {
        switch (kind) {
            case 0:
                {
                    SearchScreenController controller = this.controller;
                    // An emission that is not a List throws ClassCastException. A null emission
                    // puts null into the first slot, which is the value the other branches use for
                    // slots they leave unset.
                    List list = (List) emission;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    MainContentPresenter contentPresenter = controller.contentPresenter;
                    if (contentPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentPresenter");
                        throw null;
                    }
                    // Only the first of the four ListState slots is filled.
                    contentPresenter.update(new ListState(list, null, null, null));
                    return;
                }
            case 1:
                {
                    SearchScreenController controller = this.controller;
                    // A non-Boolean emission fails this cast, even though the update below uses a
                    // constant.
                    Boolean value = (Boolean) emission;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    SearchPanelController keyboardPresenter = controller.keyboardPresenter;
                    if (keyboardPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("keyboardPresenter");
                        throw null;
                    }
                    // TRUE goes into the first KeyboardUiState slot, while StateObserver's default
                    // branch uses the second.
                    keyboardPresenter.update(new KeyboardUiState(Boolean.TRUE, null, null));
                    return;
                }
            case 2:
                {
                    SearchScreenController controller = this.controller;
                    Boolean value = (Boolean) emission;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    SearchBarPresenter searchBoxPresenter = controller.searchBoxPresenter;
                    // The search box is updated before the keyboard presenter is checked. If the
                    // keyboard presenter is still unset, the search box change stays applied when
                    // this throws.
                    if (searchBoxPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchBoxPresenter");
                        throw null;
                    }
                    // The same TRUE is used for both updates in this branch.
                    Boolean shown = Boolean.TRUE;
                    searchBoxPresenter.update(new SearchBoxUiState(shown, null));
                    SearchPanelController keyboardPresenter = controller.keyboardPresenter;
                    if (keyboardPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("keyboardPresenter");
                        throw null;
                    }
                    // Third KeyboardUiState slot, so kinds 1 and 2 set different keyboard slots.
                    keyboardPresenter.update(new KeyboardUiState(null, null, shown));
                    return;
                }
            // Any kind other than 0, 1 or 2, such as 3 or -1.
            default:
                {
                    SearchScreenController controller = this.controller;
                    Boolean value = (Boolean) emission;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    MainContentPresenter contentPresenter = controller.contentPresenter;
                    if (contentPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentPresenter");
                        throw null;
                    }
                    // Fourth ListState slot.
                    contentPresenter.update(new ListState(null, null, null, Boolean.TRUE));
                    return;
                }
        }
    }

    public UiObserver(SearchScreenController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }
}
