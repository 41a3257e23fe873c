package app.context

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/** The Activity this view's context is or wraps, or null. */
fun View.activity(): Activity? {
    var context = context
    // The walk stops at the first context that is not a wrapper, and then the result is null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
