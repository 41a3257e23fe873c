/*
 * Returns the absolute path of pick_or_camera_tmp.jpg in CacheDirs.cacheDir. The name is fixed, so
 * every call yields the same path.
 */
package app.preferences;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PickedImageTempFileProvider extends Lambda implements Function0 {
    public static final PickedImageTempFileProvider INSTANCE = new PickedImageTempFileProvider();

    public PickedImageTempFileProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new File(CacheDirs.cacheDir, "pick_or_camera_tmp.jpg").getAbsolutePath();
    }
}
