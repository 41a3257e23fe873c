/*
 * Handles clicks for several buttons owned by a SearchBarPresenter. The integer type fixed at
 * construction chooses what each click does: types 0 and 1 both hide the keyboard, and any other
 * type resets the search view model's typed keys, sets its toast flag and empties the filter
 * keywords.
 */
package app.search.main;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;


import app.guide.check.SearchViewModel;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final SearchBarPresenter owner;

    public ActionClickListener(SearchBarPresenter host, int type) {
        this.type = type;
        this.owner = host;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SearchBarPresenter host = this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.hideKeyboard();
                break;
            }
            case 1: {
                SearchBarPresenter host = this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.hideKeyboard();
                break;
            }
            // Any type other than 0 or 1, for example 2, lands here.
            default: {
                SearchBarPresenter host = this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                SearchViewModel searchViewModel = host.getViewModel();
                // The keyboard listener builds the filter from this same list, so it is cleared
                // before the filter is emptied and later key presses start fresh.
                searchViewModel.recentItems.clear();
                searchViewModel.toastLive.setValue(Boolean.TRUE);
                searchViewModel.setFilterKeywords(java.util.Collections.emptyList());
                break;
            }
        }
    }
}
