package app.panelslide

import app.util.coroutine.DimensionUtils

/**
 * Supplies the width held by panelWindowLazy, which both slide windows use.
 */
object RightPanelProvider : () -> Int {
        override fun invoke(): Int {
            val realWidth = DimensionUtils.getRealWidth()
            return realWidth
        }
    }
