/*
 * Runs an int ValueAnimator from the start value to the display height under the given
 * interpolator. ViewTranslationUpdater applies each value to the view, and FinishAnimatorListener
 * in mode 1 receives the end together with the optional action.
 */
package anim

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import app.ui.transition.FinishAnimatorListener
import app.ui.transition.ViewTranslationUpdater
import app.util.coroutine.DimensionUtils

/** Slides a sheet from [fromY] down off the screen, then finishes its activity. */
object TranslationAnimator {
    @JvmStatic
    fun translateY(view: View, fromY: Int, interpolator: Interpolator, endAction: (() -> Unit)?) {
        ValueAnimator.ofInt(fromY, DimensionUtils.getDisplayHeight()).apply {
            this.interpolator = interpolator
            addUpdateListener(ViewTranslationUpdater(view))
            addListener(FinishAnimatorListener(1, view, endAction))
            start()
        }
    }
}
