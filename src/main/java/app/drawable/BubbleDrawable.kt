package app.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable
import app.theme.KeyboardTheme

/** Rounded background of the fast scroller's bubble, in the accent colour. */
class BubbleDrawable(context: Context) : GradientDrawable() {
    init {
        // This is 24 dp in px, so at density 2.0 the radius is 48 px.
        cornerRadius = 24 * context.resources.displayMetrics.density
        setColor(KeyboardTheme.getAccentColor())
    }
}
