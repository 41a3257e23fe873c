/*
 * Marks the main content's view model as busy whenever the watched view is touched, by posting
 * true to busyLive.
 */
package app.search.main;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardTouchListener implements View.OnTouchListener {
    public final MainContentPresenter presenter;

    public KeyboardTouchListener(MainContentPresenter mainContent) {
        this.presenter = mainContent;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MainContentPresenter owner = this.presenter;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // postValue queues the update for the main thread instead of setting it at once, so
        // observers see it on a later pass.
        owner.getViewModel().busyLive.postValue(Boolean.TRUE);
        return false;
    }

}
