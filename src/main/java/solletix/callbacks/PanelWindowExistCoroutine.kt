package solletix.callbacks

import app.floating.FloatingWindowRegistry
import panel.PanelState
import util.InsetsHelper

/**
 * Waits for insets before the panel window is registered with the floating window registry.
 */
suspend fun PanelWindowExistCoroutine(delayMillis: Long) {
    InsetsHelper.awaitInsets(delayMillis)
    val panelWindowLazy = PanelState.panelWindowLazy
    val floatingWindowRegistry = FloatingWindowRegistry

    floatingWindowRegistry.register("PANEL_WINDOW")

}
