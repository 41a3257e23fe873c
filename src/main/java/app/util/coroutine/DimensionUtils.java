/*
 * Reads the full physical display size from the window manager of the application context and
 * offers several names for the same width and height.
 */
package app.util.coroutine;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import app.context.AppContextHolder;

public final class DimensionUtils {
    /**
     * The size is queried afresh on each call, so it follows rotation; the real size is not
     * reduced by status or navigation bars.
     */
    public static final int getRealHeight() {
        WindowManager windowManager = (WindowManager) AppContextHolder.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static final int getRealWidth() {
        WindowManager windowManager = (WindowManager) AppContextHolder.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    // Other names callers use for the same two values.
    public static final int screenWidth() {
        return getRealWidth();
    }

    public static final int screenHeight() {
        return getRealHeight();
    }

    public static final int getScreenHeight() {
        return getRealHeight();
    }

    public static final int getDisplayHeight() {
        return getRealHeight();
    }
}
