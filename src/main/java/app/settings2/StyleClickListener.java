package app.settings2;

import android.view.View;

import app.util.coroutine.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for one entry in the style list.
 */
public final class StyleClickListener implements View.OnClickListener
{
    public final SearchBoxStyleListPresenter presenter;
    public final int layoutId;
    
    /**
     * The layoutId is fixed when the listener is created. If the list changes later, the listener
     * must be rebuilt to match.
     */
    public StyleClickListener(final SearchBoxStyleListPresenter presenter, final int layoutId) {
        this.presenter = presenter;
        this.layoutId = layoutId;
    }
    
    @Override
    public final void onClick(final View view) {
        final SearchBoxStyleListPresenter presenter = this.presenter;
        final int layoutId = this.layoutId;
        Intrinsics.checkParameterIsNotNull(presenter, "this$0");
        // Each click starts a new coroutine; rapid clicks can run several at once.
        CoroutineLauncher.launch(new SelectStyleContinuation(presenter, layoutId));
    }
}
