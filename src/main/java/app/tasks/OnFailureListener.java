/*
 * Callback taking an Exception; ListenerDispatcher stores one as its kind 1 listener.
 */
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
