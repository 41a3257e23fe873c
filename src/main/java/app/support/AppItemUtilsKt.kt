@file:JvmName("AppItemUtilsKt")

package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.WindowManager
import app.preferences.CacheDirs
import app.context.getApp
import com.draritix.appsearch.nola.db.AppDataBase
import com.draritix.appsearch.nola.db.AppItem
import java.io.File

/**
 * null if failed to get drawable of AppItem.
 */
fun AppItem.drawIconBitmap(): Bitmap? {
    return try {
        val packageManager = getApp().packageManager
        val appIcon : Drawable = packageManager.getApplicationIcon(packageName)
        // The bitmap takes the drawable's intrinsic size; a drawable reporting -1 or 0 makes
        // createBitmap throw, which the catch turns into null.
        val bitmap = Bitmap.createBitmap(appIcon.intrinsicWidth, appIcon.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        appIcon.setBounds(0, 0, canvas.width, canvas.height)
        appIcon.draw(canvas)
        bitmap
    } catch (ex: Exception) {
        null
    }
}

fun AppItem.getIconFile(): File {
    // Throws if iconAlias is null, so call this only for items whose icon has been saved under an
    // alias.
    return File(CacheDirs.aliasIconDir, iconAlias!!)
}

// 60000 ms x 10 = 10 min of foreground time counted per launch.
const val FOREGROUND_TIME_MUL_CONST = 60000
const val FOREGROUND_TIME_WEIGHT = 10

/**
 * Weight is (launchCount * Usage Time Interval * WEIGHT + totalTimeInForeground),
 * or only totalTimeInForeground when there are no launches or launches are ignored.
 */
fun AppItem.getUsageTime(ignoreLaunchCount: Boolean): Long {
    // Example: 3 launches and 120000 ms in foreground gives 3 * 60000 * 10 + 120000 = 1920000.
    // Multiplication starts from Long, so large counts do not overflow Int.
    return if(launchCount != 0 && !ignoreLaunchCount) launchCount.toLong().times(FOREGROUND_TIME_MUL_CONST).times(FOREGROUND_TIME_WEIGHT) + totalTimeInForeground else totalTimeInForeground
}

val AppItem.latinOrName : String
    get() {
        // Never null; falls back to an empty string when both names are missing.
        return latinName ?: name ?: ""
    }

val AppItem.displayName : String?
    get() {
        // An empty alias counts as no alias, so the plain name is shown instead.
        return if(!nameAlias.isNullOrEmpty()) nameAlias else name
    }

/**
 * Save to database
 */
fun AppItem.saveAppItem() {
    AppDataBase.getInstance().appItemDao().save(this)
}
val AppItem.isSystemApp : Boolean
    get() {
        return systemApp != 0
    }

fun isPortraitScreen(): Boolean {
    val windowManager: WindowManager = getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screenSize = Point()
    windowManager.defaultDisplay.getRealSize(screenSize)
    // Uses the real display size including system bars; a square screen counts as not portrait.
    return screenSize.x < screenSize.y
}

fun joinWithColon(first: String, second: String?): String {
    // A null second part is appended as the text "null", and the capacity counts those four
    // characters.
    val builder = StringBuilder(first.length + 1 + second.toString().length)
    builder.append(first).append(":").append(second)
    return builder.toString()
}

fun joinWithColon(first: String, second: String?, third: String?): String {
    val builder = StringBuilder(first.length + 2 + second.toString().length + third.toString().length)
    builder.append(first).append(":").append(second).append(":")
    return builder.append(third).toString()
}

fun interleave(first: String, second: String) : String {
    // first must be equal in length to second or exactly one character longer, otherwise the
    // alternation would not fit.
    if(first.length - second.length > 1 || first.length - second.length < 0) throw IllegalArgumentException("Invalid input received")
    val builder = StringBuilder(first.length + second.length)

    // Example: "ace" and "bd" give "abcde"; the last character of a longer first has no partner.
    first.forEachIndexed { index, char ->
        builder.append(char)
        if(second.length > index) {
            builder.append(second[index])
        }
    }

    return builder.toString()
}
