package app.tasks;

/**
 * Base for unchecked exceptions raised by task result access.
 */
public abstract class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(String str) {
        super(str);
    }

    public TaskRuntimeException(Throwable th) {
        super(th);
    }
}
