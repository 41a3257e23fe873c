/*
 * Animator listener that moves a floating window vertically by writing each animated Int into y
 * and re-applying the params through the registry.
 */
package windowanim

import android.animation.ValueAnimator
import android.view.WindowManager
import app.floating.FloatingWindowRegistry

class WindowParamsUpdater constructor(private val params: WindowManager.LayoutParams): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        params.y = animator.animatedValue as Int
        FloatingWindowRegistry.updateLayout("2131493057", params)
    }
}
