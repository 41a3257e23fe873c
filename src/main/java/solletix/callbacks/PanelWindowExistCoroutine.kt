package solletix.callbacks

import app.floating.FloatingWindowRegistry
import kotlinx.coroutines.delay

/**
 * Waits for the fade-out, then removes the panel window through the floating window registry.
 */
suspend fun PanelWindowExistCoroutine(delayMillis: Long) {
    delay(delayMillis)
    val floatingWindowRegistry = FloatingWindowRegistry

    floatingWindowRegistry.register("PANEL_WINDOW")

}
