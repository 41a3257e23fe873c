package app.anim

import android.animation.ValueAnimator
import android.view.View
import app.ui.transition.FinishAnimatorListener
import app.ui.transition.ViewTranslationUpdater

object AnimationUtils {
    /** Animates the view's translationY from [from] to [to], then runs [onEnd]. */
    @JvmStatic
    fun animateTranslationY(view: View, from: Int, to: Int, onEnd: (() -> Unit)?) {
        // No interpolator is set, so the animator's default applies, unlike TranslationAnimator.
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener(ViewTranslationUpdater(view))
            addListener(FinishAnimatorListener(0, view, onEnd))
            start()
        }
    }
}
