package app.edgeintro

/** Whether the edge-launch "try" intro has been shown. */
object EdgeIntroState {
    @JvmStatic
    var shown = false
}
