@file:JvmName("CoroutineUtilsKt")

package app.support

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Creates a deferred without a parent; both arguments are ignored.
 */
@Suppress("UNUSED_PARAMETER")
fun <T> newCompletableDeferred(parent: Job?, flags: Int): CompletableDeferred<T> =
    CompletableDeferred(null)

/**
 * The returned continuation starts the block only when resumed, and it runs without the dispatcher
 * until intercepted.
 */
fun <R, T> createUninterceptedCoroutine(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Continuation<Unit> =
    block.createCoroutineUnintercepted(receiver, completion)

/**
 * First value of the flow; throws NoSuchElementException when the flow completes empty.
 */
suspend fun <T> awaitSingle(flow: Flow<T>): T =
    flow.first()

@JvmName("awaitSingleOf")
suspend fun <T> Flow<T>.awaitSingle(): T = first()

fun <T> interceptedContinuation(continuation: Continuation<T>): Continuation<T> =
    continuation.intercepted()

/**
 * Returned as Any so callers can pass it where a raw resume value is expected.
 */
fun failureOf(exception: Throwable): Any =
    Result.failure<Any?>(exception)

/**
 * Rethrows the exception held by a failed result. Java passes the raw resume value, which is the
 * unboxed form of a Result.
 */
@JvmName("throwOnFailure")
fun throwOnFailure(value: Result<Any?>) {
    value.getOrThrow()
}
