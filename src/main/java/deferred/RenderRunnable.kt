package deferred

import app.panel.picker.PeltaRexView

/**
 * Runs after a picked-list change is laid out: scrolls the picked grid to its last app.
 */
class RenderRunnable(val view: PeltaRexView) : Runnable {
    override fun run() {
        // The target is the last adapter position.
        view.recyclerView.scrollToPosition(view.adapter.itemCount - 1)
    }
}
