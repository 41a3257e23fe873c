package gesture

import android.view.MotionEvent
import java.lang.ref.WeakReference

/**
 * Relays the side strip's touches (down, move, up) to the panel window that is attached now.
 */
object PanelTouchGestures {
    /**
     * Weak, so a detached panel window can be collected. Users must handle a cleared reference.
     */
    @JvmField
    var listenerRef: WeakReference<Listener>? = null

    interface Listener {
        fun onDown(event: MotionEvent)
        fun moveTouchIndicator(event: MotionEvent)
        fun fadeOut(event: MotionEvent)
    }
}
