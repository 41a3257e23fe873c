/*
 * Resolves the app cache directory and three subdirectories, share, alias_icon and icon_cache,
 * once when the class is first used, creating any that do not exist. If mkdirs fails, the field
 * still holds the path. AppContextHolder must already hold a context, because the static block
 * reads it first.
 */
package app.preferences;

import java.io.File;

import app.context.AppContextHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CacheDirs {
    public static final File cacheDir;
    public static final File shareDir;
    public static final File aliasIconDir;
    public static final File iconCacheDir;
    public static final Lazy pickedImageTempFile;

    static {
        File cacheDirContext = AppContextHolder.getContext().getCacheDir();
        if (!cacheDirContext.exists()) {
            cacheDirContext.mkdirs();
        }
        cacheDir = cacheDirContext;
        // The subdirectories are built from cacheDir, so it is assigned before them.
        File shareDirFile = new File(cacheDir, "share");
        if (!shareDirFile.exists()) {
            shareDirFile.mkdirs();
        }
        shareDir = shareDirFile;
        File aliasIconDirFile = new File(cacheDir, "alias_icon");
        if (!aliasIconDirFile.exists()) {
            aliasIconDirFile.mkdirs();
        }
        aliasIconDir = aliasIconDirFile;
        File iconCacheDirFile = new File(cacheDir, "icon_cache");
        if (!iconCacheDirFile.exists()) {
            iconCacheDirFile.mkdirs();
        }
        iconCacheDir = iconCacheDirFile;
        // Deferred until the first getPickedImageTempFile call, when cacheDir is already set.
        pickedImageTempFile = LazyKt.lazy(PickedImageTempFileProvider.INSTANCE);
    }

    public static final String getPickedImageTempFile() {
        // Computed on the first call, and the same String is returned on every later call.
        Object value = pickedImageTempFile.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-pickedImageTempFile>(...)");
        return (String) value;
    }
}
