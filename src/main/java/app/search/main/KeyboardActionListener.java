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

/**
 * Applies a built-in key press to viewModel.recentItems in place, then refreshes the filter.
 */
public final class KeyboardActionListener extends Lambda implements Function1 {

    public final SearchPanelController owner;

    public KeyboardActionListener(SearchPanelController owner) {
        super(1);
        this.owner = owner;
    }


    @Override
    public Object invoke(Object item) {
        KeyItem keyboardItem2 = (KeyItem) item;
        Intrinsics.checkNotNullParameter(keyboardItem2, "it");
        SearchViewModel viewModel = (SearchViewModel) owner.viewModelLazy.getValue();
        Intrinsics.checkNotNullParameter(keyboardItem2, "keyboardItem");
        List<KeyItem> keyList = viewModel.recentItems;
        List<List<KeyItem>> t9Keys = KeyLayouts.T9_KEYS;
        Intrinsics.checkNotNullParameter(keyList, "keyList");
        Intrinsics.checkNotNullParameter(keyboardItem2, "key");
        // Key type 2 removes the last key, 3 clears all keys, anything else is appended.
        int keyType = keyboardItem2.keyType;
        if (keyType != 2) {
            if (keyType != 3) {
                keyList.add(keyboardItem2);
            } else {
                keyList.clear();
            }
        } else {
            Intrinsics.checkNotNullParameter(keyList, "$this$removeLastOrNull");
            if (!keyList.isEmpty()) {
                // Delete on an empty list does nothing.
                keyList.remove(CollectionsKt.getLastIndex(keyList));
            }
        }
        // The filter is rebuilt from the whole list after every key, clear included. This happens
        // before the key goes to keyPressedLive.
        viewModel.setFilterKeywords(viewModel.recentItems);
        viewModel.keyPressedLive.setValue(keyboardItem2);
        return Unit.INSTANCE;
    }
}
