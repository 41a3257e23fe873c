/*
 * Exposes DimensionUtils.scopeB() wrapped by ViewUtils.createLazy as lazyScopeA.
 */
package app.mimetec

import app.coroutine.DimensionUtils
import app.support.ViewUtils

val lazyScopeA =
    ViewUtils.createLazy { DimensionUtils.scopeB() }
