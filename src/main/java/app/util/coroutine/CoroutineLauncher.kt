package app.util.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each call builds a new parentless scope, so no lifecycle cancels the job. Keep the returned Job
 * to cancel it.
 */
fun launchCpuScope(block: suspend () -> Unit): Job {
    return CoroutineScope(Dispatchers.Default).launch { runBlock(block) }
}

fun launchIoScope(block: suspend () -> Unit): Job {
    return CoroutineScope(Dispatchers.IO).launch { runBlock(block) }
}

fun launchUiScope(block: suspend () -> Unit): Job {
    return CoroutineScope(Dispatchers.Main).launch { runBlock(block) }
}

/**
 * Tied to viewModelScope, so the block is cancelled when the ViewModel is cleared.
 */
fun launchViewModelIoScope(viewModel: ViewModel, block: suspend () -> Unit): Job {
    return viewModel.viewModelScope.launch(Dispatchers.IO) { runBlock(block) }
}

suspend fun runBlock(block: suspend () -> Unit) {
    block()
}
