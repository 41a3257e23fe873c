/*
 * Writes a PNG icon file for each given app and records the file name on its item. The icon comes
 * from the selected icon pack when that pack is installed and maps the package to a bitmap
 * drawable; otherwise the app's own icon is drawn. The pack's filter is loaded into
 * IconPackManager's shared cache first, but only if that cache is empty.
 */
package app.preferences

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.context.getApp
import app.iconpack.IconPackManager
import app.support.drawIconBitmap
import app.support.saveAppItem
import com.draritix.appsearch.nola.db.AppItem
import java.io.FileOutputStream

suspend fun refreshIconCache(listToCache: List<AppItem>) {
    // A pack that is no longer installed counts as none, so the apps keep their own icons.
    val packPackage = IconPackPreferences.getIconPack().takeIf { runCatching { getApp().packageManager.getApplicationInfo(it, 0) }.isSuccess } ?: ""
    if (packPackage.isNotEmpty() && IconPackManager.iconPackCache.isEmpty()) {
        IconPackManager.loadAppFilter()
    }

    // Iterates over a copy, so changes to the passed list during the loop do not affect it.
    for (item in listToCache.toList()) {
        val packageName = item.packageName
        val filename = "$packageName.png"

        var iconBitmap: Bitmap? = if (packPackage.isEmpty()) {
            item.drawIconBitmap()
        } else {
            var bitmap: Bitmap? = null
            IconPackManager.iconPackCache[packageName]?.let { drawableName ->
                val packageRes = getApp().packageManager
                    .getResourcesForApplication(packPackage)
                val drawableId =
                    packageRes.getIdentifier(drawableName, "drawable", packPackage)
                // getIdentifier returns 0 when no drawable has that name, and the app then falls
                // back to its own icon.
                if (drawableId > 0) {
                    val drawable: Drawable = packageRes.getDrawable(drawableId)
                    // Only bitmap drawables are used; any other drawable kind leaves bitmap null
                    // and falls back.
                    if (drawable is BitmapDrawable) {
                        bitmap = drawable.bitmap
                    }
                }
            }
            bitmap ?: item.drawIconBitmap()
        }

        iconBitmap?.let {
            val iconFile = AppIconFiles.getIconFile(item)
            val parentFile = iconFile.parentFile
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs()
            }
            // Overwrites any existing file; PNG is lossless, so the quality value of 95 is
            // ignored.
            FileOutputStream(iconFile).use { fileOutputStream ->
                it.compress(Bitmap.CompressFormat.PNG, 95, fileOutputStream)
                fileOutputStream.flush()
            }
        }

        // Stores a package-based name, e.g. com.example.mail.png, and saves each item inside the
        // loop rather than once at the end.
        item.iconLocalCache = filename
        item.saveAppItem()
    }
}

/**
 * Binds one list so the refresh can be passed around and run later as a suspend function object.
 */
class RefreshIconCacheAction(private val listToCache: List<AppItem>) : suspend () -> Unit {
    override suspend fun invoke() = refreshIconCache(listToCache)
}
