package slidewindow

import app.sheet.SheetController
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView
import kotlin.math.abs

/** Dragging from an edge strip into the screen pulls the sheet up (negative offsets are inward). */
object DragCallback : (MimeTecView, Float, Float, Float, Float) -> Unit {
    override fun invoke(view: MimeTecView, dX: Float, dY: Float, scrollX: Float, scrollY: Float) {
        // With no current sheet, or a reference already cleared, the drag has no effect.
        val sheet = SheetController.currentSheet?.get() ?: return
        val offset = inward(view, dX, dY)
        // The fling strength is passed as a magnitude; the direction travels in the sign of
        // offset.
        sheet.onFling(offset, abs(inward(view, scrollX, scrollY)))
        sheet.onOffsetChanged(offset)
    }

    /**
     * Folds a 2-D delta onto the strip's inward axis, where inward is negative. Moving 30 px right
     * on the left strip gives -30, as do 30 px left on the right strip and 30 px up on the bottom
     * strip.
     */
    fun inward(view: MimeTecView, x: Float, y: Float): Float = when (view.id) {
        R.id.left_slide_view -> -x
        R.id.right_slide_view -> x
        else -> y
    }
}
