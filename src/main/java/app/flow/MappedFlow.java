/*
 * A state flow of V that is also a T-to-V function, and it exposes a Mapper of the same shape.
 */
package app.flow;

import kotlin.jvm.functions.Function1;

public interface MappedFlow<T, V> extends StateFlow<V>, Function1<T, V> {

    Mapper<T, V> getMapper();

    interface Mapper<T, V> extends CombinedFlow, Function1<T, V> {
    }
}
