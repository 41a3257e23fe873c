package app.view

import android.view.View
import android.widget.ImageView

object SelectionHelper {
    /** Shows the check mark on the selected swatch; the others hide it (invisible or gone). */
    @JvmStatic
    fun applySelection(view: ImageView, selected: Boolean, invisible: Boolean) {
        // INVISIBLE keeps the mark's space so swatches stay aligned. GONE collapses it.
        view.visibility = if (selected) View.VISIBLE else if (invisible) View.INVISIBLE else View.GONE
    }
}
