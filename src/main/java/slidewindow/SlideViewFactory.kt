package slidewindow

import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView
import com.draritix.appsearch.nola.page.ixvovan.window.mimetec.widget.MimeTecWindowLayout

/** Finds the left (side 2), right (side 1) or bottom (side 0) slide view of an edge window; null if absent. */
class SlideViewFactory(private val layout: MimeTecWindowLayout, private val side: Int) : () -> MimeTecView? {
    /**
     * Any side other than 1 or 2 falls back to the bottom id, not only 0.
     */
    override fun invoke(): MimeTecView? =
        layout.findViewById(
        when (side) { 2 -> R.id.left_slide_view; 1 -> R.id.right_slide_view; else -> R.id.bottom_slide_view }
    )
}
