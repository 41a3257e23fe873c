/*
 * Unchecked wrapper that Task.getResult throws around a task's stored exception.
 */
package app.tasks;

public class RuntimeExecutionException extends TaskRuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
