package app.util;

import android.app.Activity;
import android.content.Context;


public class DebugUtils {
    /**
     * Writes the simple class name, a brace and the identity hash in hex. The closing brace is
     * left to the caller. Anonymous classes fall back to the name after the last dot.
     */
    public static void appendObjectTag(Object obj, StringBuilder sb) {
        String obj2;

        if (obj == null) {
            obj2 = "null";

            sb.append(obj2);
        } else {
            obj2 = obj.getClass().getSimpleName();
            if (obj2.length() <= 0) {
                obj2 = obj.getClass().getName();
                int idx = obj2.lastIndexOf('.');
                if (idx > 0) {
                    obj2 = obj2.substring(idx + 1);
                }
            }

            sb.append(obj2);
            sb.append('{');
            obj2 = Integer.toHexString(System.identityHashCode(obj));
            sb.append(obj2);
        }
    }

    /**
     * True only for an Activity that is not destroyed. Any other context gives false.
     */
    public static final boolean isActivityAlive(Context context) {
        Activity act = context instanceof Activity ? (Activity) context : null;
        if (act != null) {
            if (act.isDestroyed()) {
                return false;
            }
            return true;
        }

        return false;
    }
}
