/*
 * Abstract unchecked base exception, built from a message or from a wrapped cause.
 */
package app.tasks;

public abstract class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(String message) {
        super(message);
    }

    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}
