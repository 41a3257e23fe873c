/*
 * Animator listener that acts when an animation ends. With mode 0 it runs the optional callback,
 * and with any other mode it finishes the activity that owns the view.
 */
package app.ui.transition;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

import app.context.ViewActivityKt;
import app.toast.NoOpAnimatorListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FinishAnimatorListener extends NoOpAnimatorListener {
    public final int mode;
    public final View view;
    public final Function0 callback;

    public FinishAnimatorListener(int mode, View view, Function0 callback) {
        this.mode = mode;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");

        if (this.mode != 0) {
            // Any non-zero mode closes the hosting activity without a transition
            Activity activity = ViewActivityKt.activity(this.view);

            // A view with no owning activity makes this a no-op.
            if (activity != null) {
                activity.finish();

                // Zero for both animations suppresses the system exit transition, so only the
                // animation that just ended is seen.
                activity.overridePendingTransition(0, 0);
            }
        } else {
            // A null callback is allowed, and mode 0 then does nothing.
            Function0 callback = this.callback;

            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
