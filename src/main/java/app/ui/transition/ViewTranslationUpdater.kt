package app.ui.transition

import android.animation.ValueAnimator
import android.view.View

/**
 * A ValueAnimator update listener which simply updates the translation Y property of
 * a given view
 */
class ViewTranslationUpdater constructor(private val view: View):
        ValueAnimator.AnimatorUpdateListener {

    /**
     * Expects an Int animator such as ValueAnimator.ofInt; any other value type fails this cast.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        (animator.animatedValue as Int).toFloat().also { view.translationY = it }
    }
}
