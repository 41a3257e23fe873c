/*
 * Shared static state: a pending flag, a main-thread Handler created on first use, and a runnable
 * that clears the flag.
 */
package app.preferences;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PendingRefresh {
    public static final PendingRefresh instance = null;
    public static boolean pending;
    public static final Lazy mainHandler = LazyKt.lazy(MainHandlerProvider.INSTANCE);
    public static final Runnable clearPendingRunnable = ClearPendingRunnable.INSTANCE;
}
