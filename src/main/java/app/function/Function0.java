/*
 * Java-side function type that takes no arguments and returns R.
 */
package app.function;

import kotlin.Function;

public interface Function0<R> extends Function<R> {
    R invoke();
}
