package app.panelslide

import app.util.coroutine.DimensionUtils

/**
 * Supplies the width held by realWidthLazy, which both slide windows use.
 */
object RealWidthProvider : () -> Int {
        /**
         * Reads the width when invoked, not when the object is first loaded.
         */
        override fun invoke(): Int {
            val realWidth = DimensionUtils.getRealWidth()
            return realWidth
        }
    }
