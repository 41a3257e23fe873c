package panel

import app.floating.FloatingWindow
import app.floating.FloatingWindowConfig
import com.draritix.appsearch.nola.R
import kotlin.coroutines.Continuation

/**
 * Adds the full-screen panel window. It takes no touches: the finger stays on the side strip.
 */
class PanelWindowSetup(continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        // Matches width and height and is fullscreen, so the panel covers the screen. Not
        // focusable.
        FloatingWindow().setConfig(
            FloatingWindowConfig(key = "PANEL_WINDOW", layoutRes = R.layout.layout_panel_window, matchWidth = true, matchHeight = true, fullscreen = true, focusable = false)
        ).show()
    }
}
