/*
 * Implements every AnimatorListener callback as a body that only rejects a null animation, so a
 * subclass can override just the callbacks it needs.
 */
package app.toast;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public class NoOpAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
        // Throws NullPointerException when animation is null; otherwise nothing happens.
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
