package app.panelintro

/**
 * Whether the panel launch intro ("try") has been shown in this run.
 */
object PanelIntroState {
    /**
     * Held in memory only, so it is false again after the process restarts.
     */
    @JvmStatic
    var shown = false
}
