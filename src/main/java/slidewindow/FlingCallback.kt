package slidewindow

import app.sheet.SheetController
import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView

/** A fling from an edge strip: its direction decides whether the release snaps the sheet open. */
object FlingCallback : (MimeTecView, Float, Float) -> Unit {
    override fun invoke(view: MimeTecView, velocityX: Float, velocityY: Float) {
        // Velocity goes through the same inward mapping as a drag, so a negative value means a
        // fling into the screen.
        SheetController.currentSheet?.get()?.onOffsetChanged(DragCallback.inward(view, velocityX, velocityY))
    }
}
