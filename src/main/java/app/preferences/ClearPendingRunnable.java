/*
 * Shared runnable that sets PendingRefresh.pending back to false each time it runs.
 */
package app.preferences;

public final class ClearPendingRunnable implements Runnable {
    public static final ClearPendingRunnable INSTANCE = new ClearPendingRunnable();

    @Override
    public final void run() {
        PendingRefresh.pending = false;
    }
}
