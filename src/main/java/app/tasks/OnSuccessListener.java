/*
 * Generic callback taking one ResultT value; ListenerDispatcher stores one as kind 2.
 */
package app.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
