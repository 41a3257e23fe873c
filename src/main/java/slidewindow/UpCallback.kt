package slidewindow

import app.sheet.SheetController
import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView

/** Finger lifted from an edge strip: the strip hides again and the sheet snaps open or away. */
class UpCallback(private val view: MimeTecView) : (MimeTecView) -> Unit {
    override fun invoke(v: MimeTecView) {
        // Undoes the pressed alpha from touch-down, whatever state the sheet is in.
        view.alpha = 0f
        SheetController.currentSheet?.get()?.onRelease()
    }
}
