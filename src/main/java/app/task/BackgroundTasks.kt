package app.task

import app.util.coroutine.CoroutineLauncher

/** Runs small file jobs off the caller's thread; a failing job is dropped. */
object BackgroundTasks {
    /** Java form with the default flag (mask 1), as the callers pass it. */
    @JvmStatic
    fun execute(flag: Boolean, block: () -> Unit, mask: Int) {
        // runCatching keeps the job's exception from reaching the coroutine, and the result is
        // discarded.
        CoroutineLauncher.launchIo { runCatching(block) }
    }
}
