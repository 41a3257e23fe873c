// Kept, not built: the lines cut from src/main/java/app/util/DebugUtils.java (first commit) to make it compile:
// a Play-services binder helper; nothing in the app calls it. They reach into library-internal classes that nothing here provides.

import android.os.Binder;
import d5.h2_2;


    /**
     * The call runs at most twice: once normally, then once more only after a SecurityException.
     * The caller's identity is always restored after the retry.
     */
    public static <V> V callWithClearedIdentity(h2_2<V> call) {
        try {
            // Only a SecurityException leads to the retry; any other exception goes straight to
            // the caller.
            return ((V) call.zza());
        } catch (SecurityException e) {
            // Retry with the caller's identity cleared
            long id = Binder.clearCallingIdentity();
            try {
                return ((V) call.zza());
            } finally {
                // Restoring in finally keeps the cleared identity from staying in place even when
                // the retry throws.
                Binder.restoreCallingIdentity(id);
            }
        }
    }
