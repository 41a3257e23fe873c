package app.color

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import app.context.AppContextHolder

/**
 * Colour lookups against the application context. The trailing Int of the three-argument forms is
 * the defaults mask the Java callers pass (1 = theme/context left out); it is not read.
 */
object ColorResolver {
    @JvmStatic
    fun resolveColor(@ColorRes id: Int, theme: Resources.Theme?, mask: Int): Int =
        ResourcesCompat.getColor(AppContextHolder.context.resources, id, theme)

    @JvmStatic
    fun getColor(@ColorRes id: Int, theme: Resources.Theme?, mask: Int): Int = resolveColor(id, theme, mask)

    @JvmStatic
    fun resolve(@ColorRes id: Int): Int = resolveColor(id, null, 1)

    /** A theme attribute of the given context (else the app's): its colour resource, or its raw value. */
    @JvmStatic
    fun resolveAttr(@AttrRes attr: Int, context: Context?, mask: Int): Int {
        val ctx = context ?: AppContextHolder.context
        val value = TypedValue()
        ctx.theme.resolveAttribute(attr, value, true)
        // With resolveRefs true, a colour reference leaves a resourceId, while a literal colour
        // leaves 0 and its value in data.
        return if (value.resourceId != 0) ResourcesCompat.getColor(ctx.resources, value.resourceId, ctx.theme) else value.data
    }

    @JvmStatic
    fun isDark(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5

    @JvmStatic
    fun isDarkColor(color: Int): Boolean = isDark(color)

    @JvmStatic
    fun isLightColor(color: Int): Boolean = !isDark(color)

    /** "RRGGBB" when hideAlpha, else "AARRGGBB". */
    @JvmStatic
    fun colorToString(color: Int, hideAlpha: Boolean): String =
        if (hideAlpha) String.format("%06X", color and 0xFFFFFF) else String.format("%08X", color)

    @JvmStatic
    fun toHexString(color: Int, hideAlpha: Boolean): String = colorToString(color, hideAlpha)
}
