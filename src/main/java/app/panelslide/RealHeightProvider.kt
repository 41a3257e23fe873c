package app.panelslide

import app.util.coroutine.DimensionUtils

/**
 * Supplies the value held by realHeightLazy. The lazy calls it once.
 */
object RealHeightProvider : () -> Int {
        /**
         * Reads the height when invoked, not when the object is first loaded.
         */
        override fun invoke(): Int {
            val realHeight = DimensionUtils.getRealHeight()

            return realHeight
        }
    }
