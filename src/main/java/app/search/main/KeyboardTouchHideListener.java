/*
 * Hides the search bar's keyboard whenever the watched view is touched.
 */
package app.search.main;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardTouchHideListener implements View.OnTouchListener {
    public final SearchBarPresenter host;

    public KeyboardTouchHideListener(SearchBarPresenter searchBar) {
        this.host = searchBar;
    }

    @Override 
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SearchBarPresenter owner = this.host;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.hideKeyboard();
        // Returning false leaves the touch unconsumed, so the view still gets its normal touch
        // handling after the keyboard is hidden.
        return false;
    }

}
