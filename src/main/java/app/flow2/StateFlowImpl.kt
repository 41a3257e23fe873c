package app.flow2

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * initialState is stored as is, so a null initial value must already be boxed as NULL.
 */
internal class StateFlowImpl<T>(
    initialState: Any // T | NULL
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<T>, CancellableFlow<T> {
    @Volatile
    private var _state: Any = initialState // T | NULL

    @JvmField
    var version = 0 // guarded by 'this'

    override var value: T
        get() = NULL.unbox(_state)
        set(value) { updateState(null, value ?: NULL) }

    override fun compareAndSet(expect: T, update: T): Boolean =
        updateState(expect ?: NULL, update ?: NULL)

    override suspend fun emit(value: T) {
        updateState(null, value ?: NULL)
    }

    override fun tryEmit(value: T): Boolean {
        updateState(null, value ?: NULL)
        return true
    }

    override fun createSlot() = StateFlowSlot()
    override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(size)

    /**
     * Odd version means one thread is notifying slots. A concurrent update only bumps it by 2 and
     * returns, and the notifying thread loops until no bump happened. Example: 4 becomes 5 while
     * notifying, another update makes it 7, the loop sees 7 != 5, notifies again, then sees 7 and
     * stores 8.
     */
    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = _state
            // A null expectedState means a plain set. Stored values are never null because null is
            // boxed as NULL.
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // An equal value changes no version and wakes no collector.
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            _state = newState
            curSequence = version
            if (curSequence and 1 == 0) { // even sequence means quiescent state
                curSequence++ // make it odd
                version = curSequence
                curSlots = slots // read current reference to collectors under lock
            } else { // update is already in progress, save& just bump the version
                version = curSequence + 2 // change version, but still keep it odd -- update in progress
                return true // but we are done -- the other thread will take care
            }
        }
        // Slots are marked pending outside the lock, so emitters never hold it while waking
        // collectors.
        while (true) {
            curSlots?.forEach { slot ->
                slot?.makePending()
            }
            // check if the version is still the same (were updates made?)
            synchronized(this) {
                val curVersion = version
                if (curVersion == curSequence) { // nothing changed, we are done
                    version = curSequence + 1 // make it even (quiescent state)
                    return true // done
                }
                // reread everything for the next loop under the lock
                curSequence = curVersion
                curSlots = slots
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        val slot = allocateSlot()
        try {
            if (collector is SubscribedFlowCollector<*>) collector.onSubscription()
            val collectorJob = coroutineContext[Job]
            // Stored states are never null, so the first pass always emits the current value.
            var oldState: Any? = null // Never emitted anything
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Here the coroutine could have waited for a while to be dispatched,
                // so we use the most recent state here to ensure the best possible conflation of stale values
                val newState = _state
                // always check for cancellation
                collectorJob?.ensureActive()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(NULL.unbox(newState))
                    oldState = newState
                }
                // Note: if awaitPending is cancelled, then it bails out of this loop and calls freeSlot
                if (!slot.takePending()) { // try fast-path without suspending first
                    slot.awaitPending()
                }
            }
        } finally {
            // This runs on cancellation and when the collector throws, so the slot is always
            // returned.
            freeSlot(slot)
        }
    }
}
