/*
 * Callback given a Task; ListenerDispatcher implements it to filter outcomes.
 */
package app.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task task);
}
