// Stand-in for Play Core's task type (com.google.android.play.core.tasks) as the review stand-in
// returns it: already completed with its result; listeners run when added.
package com.google.android.play.core.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T>(private val result: T) {
    fun isSuccessful(): Boolean = true

    fun getResult(): T = result

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}
