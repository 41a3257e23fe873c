/*
 * Adapts one stored listener to OnCompleteListener and, on completion, hands its executor a
 * runnable holding itself and the task instead of calling the listener inline. The constructor
 * overload fixes listenerKind, which filters by outcome: kind 0 posts on any completion, kind 1
 * only when the task failed, kind 2 only when it succeeded.
 */
package app.tasks;

import app.ads.yl1;

import app.deferred.ReviewPreferenceListener;

import h5.o5_2;
import h5.x5_2;

import java.util.concurrent.Executor;

public final class ListenerDispatcher<ResultT> implements OnCompleteListener<ResultT> {
    // 0: completion listener, 1: failure listener, 2: success listener
    public final int listenerKind;
    /**
     * Guards reads of listener in onComplete.
     */
    public final Object lock = new Object();
    public final Executor executor;
    public final Object listener;

    public ListenerDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
        this.listenerKind = 2;
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    @Override
    public final void onComplete(Task task) {
        // The listener is read under lock and nothing is posted when it is null; execute runs
        // after the lock is released, so the lock is not held during the hand-off.
        switch (this.listenerKind) {
            case 0:
                synchronized (this.lock) {
                    Object obj3 = this.listener;
                    if (obj3 == null) {
                        return;
                    }
                }
                this.executor.execute(new yl1(this, task));
                return;
            case 1:
                if (!task.isSuccessful()) {
                    synchronized (this.lock) {
                        Object obj = this.listener;
                        if (obj == null) {
                            return;
                        }
                    }
                    this.executor.execute(new x5_2(this, task));
                }
                return;
            default:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        Object obj2 = this.listener;
                        if (obj2 == null) {
                            return;
                        }
                    }
                    this.executor.execute(new o5_2(this, task));
                }
                return;
        }
    }

    public ListenerDispatcher(Executor executor, OnFailureListener onFailureListener) {
        this.listenerKind = 1;
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public ListenerDispatcher(Executor executor, ReviewPreferenceListener reviewPreferenceListener) {
        this.listenerKind = 0;
        this.executor = executor;
        this.listener = reviewPreferenceListener;
    }
}
