/*
 * Finds installed icon-pack apps and loads the chosen pack's appfilter into iconPackCache.
 * findIconPackAppList matches apps that answer the intent against the stored app list, while
 * loadAppFilter reads the package stored as the icon pack and refills the shared map from its XML.
 */
package app.iconpack

import android.content.Intent
import android.content.pm.PackageManager
import app.context.getApp
import app.dao.getAppListFromDb
import app.preferences.IconPackPreferences.getIconPack
import com.draritix.appsearch.nola.db.AppItem
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

object IconPackManager {

    /**
     * Maps a package name, or the raw component string when it lacks the ComponentInfo prefix, to
     * a drawable name; later items with the same key overwrite earlier ones.
     */
    val iconPackCache = mutableMapOf<String, String>()

    suspend fun findIconPackAppList(): List<AppItem> {
        val packageManager = getApp().packageManager
        val intent = Intent("org.adw.launcher.THEMES")
        val appList = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
        val iconPacks = appList.map { it.activityInfo.packageName }
        // Keeps the database list's order, and only those apps whose package answered the intent.
        return getAppListFromDb(true).filter { iconPacks.contains(it.packageName) }
    }


    fun loadAppFilter() {
        val iconPackPackage = getIconPack()
        if (iconPackPackage.isEmpty()) {
            iconPackCache.clear()
            return
        }
        val packageManager = getApp().packageManager
        val resForApp = packageManager.getResourcesForApplication(iconPackPackage)
        val resId = resForApp.getIdentifier("appfilter", "xml", iconPackPackage)
        var assetStream: java.io.InputStream? = null
        // A compiled res/xml appfilter is preferred; otherwise the asset file is parsed, and if
        // opening it or setting up the parser fails, the method returns with the map unchanged.
        val parser = if (resId > 0) {
            resForApp.getXml(resId)
        } else {
            try {
                val inputStream = resForApp.assets.open("appfilter.xml")
                assetStream = inputStream
                val factory = XmlPullParserFactory.newInstance()
                factory.isNamespaceAware = true
                val xrp = factory.newPullParser()
                xrp.setInput(inputStream, "utf-8")
                xrp
            } catch (e: Exception) {
                assetStream?.close()
                null
            }
        } ?: return
        iconPackCache.clear()
        val nodeName = "item"
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && parser.name == nodeName) {
                var componentName = ""
                var drawable = ""
                for (i in 0 until parser.attributeCount) {
                    if (parser.getAttributeName(i) == "component") {
                        componentName = parser.getAttributeValue(i)
                        // For example, ComponentInfo{com.example/com.example.Main} becomes
                        // com.example; without a slash the cut falls at the closing brace.
                        if (componentName.startsWith("ComponentInfo{")) {
                            // ComponentInfo{package/activity} -> package
                            componentName = componentName.substring(
                                componentName.indexOf("{") + 1,
                                componentName.indexOf("/").takeIf { it >= 0 } ?: componentName.indexOf("}").takeIf { it >= 0 } ?: componentName.length
                            )
                        }
                    } else if (parser.getAttributeName(i) == "drawable") {
                        drawable = parser.getAttributeValue(i)
                    }
                }
                // An item without a component attribute is stored under an empty key.
                iconPackCache[componentName] = drawable
            }
            eventType = parser.next()
        }
        assetStream?.close()
    }

}
