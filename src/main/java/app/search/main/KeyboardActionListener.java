/*
 * Takes each key press from the in-app search keyboard and edits the SearchViewModel's list of
 * typed keys in place. It then passes the whole list to setFilterKeywords and publishes the
 * pressed key through keyPressedLive, so observers see the key only after the filter has been
 * updated.
 */
package app.search.main;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.keyboard.KeyItem;
import app.keyboard.KeyLayouts;
import kotlin.jvm.internal.Lambda;
import app.guide.check.SearchViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class KeyboardActionListener extends Lambda implements Function1 {

    public final SearchPanelController owner;

    public KeyboardActionListener(SearchPanelController owner) {
        super(1);
        this.owner = owner;
    }


    @Override
    public Object invoke(Object item) {
        KeyItem keyItem = (KeyItem) item;
        Intrinsics.checkNotNullParameter(keyItem, "it");
        // The view model comes from the owner's lazy holder, so every key press works on the same
        // SearchViewModel.
        SearchViewModel viewModel = (SearchViewModel) owner.viewModelLazy.getValue();
        Intrinsics.checkNotNullParameter(keyItem, "keyboardItem");
        List<KeyItem> keyList = viewModel.recentItems;
        List<List<KeyItem>> t9Keys = KeyLayouts.T9_KEYS;
        Intrinsics.checkNotNullParameter(keyList, "keyList");
        Intrinsics.checkNotNullParameter(keyItem, "key");
        // Key type 2 removes the last key, 3 clears all keys, anything else is appended.
        int keyType = keyItem.keyType;
        if (keyType != 2) {
            if (keyType != 3) {
                keyList.add(keyItem);
            } else {
                keyList.clear();
            }
        } else {
            Intrinsics.checkNotNullParameter(keyList, "$this$removeLastOrNull");
            // An empty list is left alone, yet the filter and the key event are still sent. For
            // example, keys [A, B] followed by a delete key become [A].
            if (!keyList.isEmpty()) {
                keyList.remove(CollectionsKt.getLastIndex(keyList));
            }
        }
        viewModel.setFilterKeywords(viewModel.recentItems);
        viewModel.keyPressedLive.setValue(keyItem);
        // Unit is returned because the keyboard calls this listener as a one-argument Kotlin
        // function.
        return Unit.INSTANCE;
    }
}
