/*
 * Marker type that joins a flow of R with Kotlin's Function marker, adding no members.
 */
package app.flow;

import kotlin.Function;

public interface CombinedFlow<R> extends Flow<R>, Function<R> {
}
