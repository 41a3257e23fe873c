/*
 * Debug helpers that describe an object by type and identity, and that check whether a context is
 * a live activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;


public class DebugUtils {
    /**
     * Appends null, or the class's simple name followed by '{' and the identity hash in hex.
     * Anonymous classes have an empty simple name, so the text after the last dot of the full name
     * is used instead; example: a.b.C$1 gives C$1.
     */
    public static void appendObjectTag(Object target, StringBuilder sb) {
        String part;

        if (target == null) {
            part = "null";

            sb.append(part);
        } else {
            part = target.getClass().getSimpleName();
            if (part.length() <= 0) {
                part = target.getClass().getName();
                int idx = part.lastIndexOf('.');
                if (idx > 0) {
                    part = part.substring(idx + 1);
                }
            }

            sb.append(part);
            sb.append('{');
            part = Integer.toHexString(System.identityHashCode(target));
            sb.append(part);
        }
    }

    /**
     * Only an Activity that is not destroyed counts as alive. Any other context, including null,
     * gives false.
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
