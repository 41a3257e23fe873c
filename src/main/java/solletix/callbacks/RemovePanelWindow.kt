package solletix.callbacks

import app.floating.FloatingWindowRegistry
import kotlinx.coroutines.delay

/**
 * Waits for the fade-out, then removes the panel window through the floating window registry.
 */
suspend fun removePanelWindowAfter(delayMillis: Long) {
    // Removing the window before the delay would cut the fade-out short.
    delay(delayMillis)
    FloatingWindowRegistry.remove("PANEL_WINDOW")

}
