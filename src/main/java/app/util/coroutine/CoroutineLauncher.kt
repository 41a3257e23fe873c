/*
 * Starts suspend blocks as coroutines on a chosen dispatcher and returns their Job. The top-level
 * functions and the CoroutineLauncher members all route through runBlock. The forms without a
 * ViewModel build a fresh CoroutineScope on each call, so the coroutine has no parent and can be
 * cancelled only through the returned Job. The ViewModel forms launch in viewModelScope on IO, and
 * most object members are aliases that differ only in name.
 */
package app.util.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchCpuScope(block: suspend () -> Unit): Job {
    // Default is backed by a pool sized to the CPU cores, which suits computation rather than
    // blocking calls.
    return CoroutineScope(Dispatchers.Default).launch { runBlock(block) }
}

fun launchIoScope(block: suspend () -> Unit): Job {
    // IO allows many more threads for blocking work; the scope is dropped after launch, so nothing
    // but the Job can cancel the block.
    return CoroutineScope(Dispatchers.IO).launch { runBlock(block) }
}

fun launchUiScope(block: suspend () -> Unit): Job {
    // Main needs a main-thread dispatcher such as Android's; the block is dispatched, not run
    // inline, even when called on the main thread.
    return CoroutineScope(Dispatchers.Main).launch { runBlock(block) }
}

fun launchViewModelIoScope(viewModel: ViewModel, block: suspend () -> Unit): Job {
    // viewModelScope cancels this job when the ViewModel is cleared.
    return viewModel.viewModelScope.launch(Dispatchers.IO) { runBlock(block) }
}

/**
 * Only invokes the block; every launcher here runs its block through it.
 */
suspend fun runBlock(block: suspend () -> Unit) {
    block()
}

/**
 * The launch helpers under the names the callers use. Each member starts the block on a new
 * parentless scope with the given dispatcher (the ViewModel variants use viewModelScope on IO)
 * and returns its Job.
 */
object CoroutineLauncher {
    // Main thread
    @JvmStatic fun launch(block: suspend () -> Unit): Job = start(Dispatchers.Main, block)
    @JvmStatic fun launchMain(block: suspend () -> Unit): Job = start(Dispatchers.Main, block)
    @JvmStatic fun launchOnMain(block: suspend () -> Unit): Job = start(Dispatchers.Main, block)
    @JvmStatic fun launchOnUi(block: suspend () -> Unit): Job = start(Dispatchers.Main, block)
    @JvmStatic fun launchUiScope(block: suspend () -> Unit): Job = start(Dispatchers.Main, block)
    @JvmStatic fun launchSuspend(block: suspend () -> Unit): Job = start(Dispatchers.Main, block)
    @JvmStatic fun launchForView(block: suspend () -> Unit): Job = start(Dispatchers.Main, block)
    @JvmStatic fun launchNow(block: suspend () -> Unit): Job = start(Dispatchers.Main, block)
    /**
     * Main.immediate runs the block at once, up to its first suspension, when already on the main
     * thread, instead of queuing it.
     */
    @JvmStatic fun launchImmediate(block: suspend () -> Unit): Job = start(Dispatchers.Main.immediate, block)

    // IO
    @JvmStatic fun launchIo(block: suspend () -> Unit): Job = start(Dispatchers.IO, block)
    @JvmStatic fun launchIoScope(block: suspend () -> Unit): Job = start(Dispatchers.IO, block)
    @JvmStatic fun launchBackground(block: suspend () -> Unit): Job = start(Dispatchers.IO, block)
    @JvmStatic fun launchInBackground(block: suspend () -> Unit): Job = start(Dispatchers.IO, block)
    @JvmStatic fun launchAsync(block: suspend () -> Unit): Job = start(Dispatchers.IO, block)
    @JvmStatic fun launchTask(block: suspend () -> Unit): Job = start(Dispatchers.IO, block)
    @JvmStatic fun execute(block: suspend () -> Unit): Job = start(Dispatchers.IO, block)
    /**
     * Shares its name with the ViewModel overload below; this one-argument form uses a parentless
     * IO scope.
     */
    @JvmStatic fun launchIn(block: suspend () -> Unit): Job = start(Dispatchers.IO, block)

    // CPU
    @JvmStatic fun launchDefault(block: suspend () -> Unit): Job = start(Dispatchers.Default, block)
    @JvmStatic fun launchCpuScope(block: suspend () -> Unit): Job = start(Dispatchers.Default, block)
    @JvmStatic fun launchScope(block: suspend () -> Unit): Job = start(Dispatchers.Default, block)

    // Tied to the ViewModel: cancelled when it is cleared
    @JvmStatic fun launchIn(vm: ViewModel, block: suspend () -> Unit): Job = startIn(vm, block)
    @JvmStatic fun launchInScope(vm: ViewModel, block: suspend () -> Unit): Job = startIn(vm, block)
    @JvmStatic fun launchInViewModel(vm: ViewModel, block: suspend () -> Unit): Job = startIn(vm, block)

    private fun start(dispatcher: CoroutineDispatcher, block: suspend () -> Unit): Job {
        return CoroutineScope(dispatcher).launch { runBlock(block) }
    }

    private fun startIn(vm: ViewModel, block: suspend () -> Unit): Job {
        return vm.viewModelScope.launch(Dispatchers.IO) { runBlock(block) }
    }
}
