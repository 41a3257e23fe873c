/*
 * Delegates emits to the wrapped collector; onSubscription runs the stored action on a
 * SafeCollector built from that collector and the current context, then calls releaseIntercepted
 * even if the action throws.
 */
package app.flow2

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class SubscribedFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val action: suspend FlowCollector<T>.() -> Unit
) : FlowCollector<T> by collector {
    suspend fun onSubscription() {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.action()
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
