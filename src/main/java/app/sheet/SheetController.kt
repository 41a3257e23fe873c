package app.sheet

import java.lang.ref.WeakReference

/** The app sheet that edge-strip gestures drive. */
object SheetController {
    /**
     * Held weakly so a closed sheet can be collected. Callers must handle both a null field and a
     * cleared reference.
     */
    @JvmField
    var currentSheet: WeakReference<DragListener>? = null

    interface DragListener {
        fun onFling(offset: Float, velocity: Float)
        fun onOffsetChanged(offset: Float)
        fun onRelease()
    }
}
