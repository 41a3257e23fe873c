/*
 * Holds the outcome of one piece of work: the first setResult or setException completes it under
 * lock, and any later completion throws IllegalStateException. After completing, it passes itself
 * to listeners.b outside the lock. Readers take the same lock; getResult throws until complete and
 * wraps a stored failure in RuntimeExecutionException.
 */
package app.tasks;

import y2.q_2;

public final class Task<ResultT> {
    public boolean isComplete;
    public ResultT result;
    public final Object lock = new Object();
    public final q_2 listeners = new q_2(1);

    public final void setResult(ResultT result) {
        synchronized (this.lock) {
            if (!this.isComplete) {
                this.isComplete = true;
                this.result = result;
            } else {
                throw new IllegalStateException("Task is already complete");
            }
        }
        // Outside the synchronized block, so listeners.b runs without this task's lock held.
        this.listeners.b(this);
    }

    public final void setException(Exception exc) {
        synchronized (this.lock) {
            if (!this.isComplete) {
                this.isComplete = true;
                this.exception = exc;
            } else {
                throw new IllegalStateException("Task is already complete");
            }
        }
        this.listeners.b(this);
    }

    public final ResultT getResult() {
        ResultT result;
        synchronized (this.lock) {
            if (this.isComplete) {
                Exception exc = this.exception;
                if (exc != null) {
                    throw new RuntimeExecutionException(exc);
                }
                result = this.result;
            } else {
                throw new IllegalStateException("Task is not yet complete");
            }
        }
        return result;
    }

    /**
     * Calls listeners.b only if already complete; an incomplete task does nothing.
     */
    public final void notifyIfComplete() {
        synchronized (this.lock) {
            if (!this.isComplete) {
                return;
            }
        }
        this.listeners.b(this);
    }

    /**
     * Example: setException(null) completes the task with no exception, so it counts as successful
     * and getResult returns null.
     */
    public final boolean isSuccessful() {
        boolean z;
        synchronized (this.lock) {
            z = this.isComplete && this.exception == null;
        }
        return z;
    }

    public Exception exception = null;
}
