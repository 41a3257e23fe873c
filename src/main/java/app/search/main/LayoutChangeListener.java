/*
 * After each layout pass, works out whether the system soft keyboard is open and stores the result
 * in SearchViewModel.softKeyboardShown, which SearchPanelController reads before toggling the
 * input method.
 */
package app.search.main;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

import app.guide.check.SearchViewModel;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MainContentPresenter owner;

    public LayoutChangeListener(MainContentPresenter mainContent) {
        this.owner = mainContent;
    }

    @Override 
    public final void onGlobalLayout() {
        MainContentPresenter presenter = this.owner;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Rect rect = new Rect();
        presenter.rootView.getWindowVisibleDisplayFrame(rect);
        int height = presenter.rootView.getRootView().getHeight();
        float hiddenHeight = height - rect.bottom;
        // With a 2000 px root and a frame bottom of 1400, 600 px is hidden, which is above the 300
        // px limit, so the keyboard counts as shown.
        boolean softKeyboardShown = hiddenHeight > height * 0.15f;

        SearchViewModel viewModel = presenter.getViewModel();
        viewModel.softKeyboardShown = softKeyboardShown;
    }
}
