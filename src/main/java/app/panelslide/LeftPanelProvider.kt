package app.panelslide

import app.util.coroutine.DimensionUtils

/**
 * Supplies the value held by panelSlideLazy. The lazy calls it once.
 */
object LeftPanelProvider : () -> Int {
        override fun invoke(): Int {
            val realWidth = DimensionUtils.getRealHeight()

            return realWidth
        }
    }
