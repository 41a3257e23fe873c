/*
 * Exposes DimensionUtils.scopeA() wrapped by ViewUtils.createLazy as lazyScopeB.
 */
package app.mimetec

import app.coroutine.DimensionUtils
import app.support.ViewUtils

val lazyScopeB =
    ViewUtils.createLazy { DimensionUtils.scopeA() }
