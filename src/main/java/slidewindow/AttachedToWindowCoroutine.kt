/*
 * Sizes each slide view that an attached edge window holds. The left and right views use their
 * saved width and height, read from preference flows. The bottom view uses fixed dimension
 * resources. A side whose view is absent is skipped.
 */
package slidewindow

import app.preferences.getIxvoVanLeftHeight
import app.preferences.getIxvoVanLeftWidth
import app.preferences.getIxvoVanRightHeight
import app.preferences.getIxvoVanRightWidth
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.ixvovan.window.mimetec.widget.MimeTecWindowLayout
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** Sizes the slide view of an attached edge window from the saved geometry and hooks its gestures. */
class AttachedToWindowCoroutine(
    private val layout: MimeTecWindowLayout,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val context = layout.context
        MimeTecWindowLayout.leftSlideOf(layout)?.let {
            // first() suspends until the flow gives a value and takes only that one, so a saved
            // size that changes later does not resize this view.
            MimeTecWindowLayout.configure(layout, it, context.getIxvoVanLeftWidth.first(), context.getIxvoVanLeftHeight.first())
        }
        MimeTecWindowLayout.rightSlideOf(layout)?.let {
            MimeTecWindowLayout.configure(layout, it, context.getIxvoVanRightWidth.first(), context.getIxvoVanRightHeight.first())
        }
        MimeTecWindowLayout.bottomSlideOf(layout)?.let {
            val res = context.resources
            // The bottom strip's size comes from resources, not saved settings, so it is the same
            // on every attach.
            MimeTecWindowLayout.configure(
                layout, it,
                res.getDimensionPixelSize(R.dimen.edge_slide_bottom_width),
                res.getDimensionPixelSize(R.dimen.edge_slide_width)
            )
        }
    }
}
