/*
 * Builds an app's cached icon path as icon_cache/<package name>.png; for example, a.b gives
 * icon_cache/a.b.png.
 */
package app.preferences;

import com.draritix.appsearch.nola.db.AppItem;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AppIconFiles {
    public static final File getIconFile(AppItem appItem) {
        return new File(CacheDirs.iconCacheDir, Intrinsics.stringPlus(appItem.getPackageName(), ".png"));
    }
}
