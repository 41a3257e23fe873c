/*
 * Suspend function object that, when invoked, passes its stored visibility flag to the view
 * model's onFrequentVisibleChange. The three-argument constructor ignores its continuation.
 */
package app.guide.check

import kotlin.coroutines.Continuation

class OnFrequentVisibleChange(private val  viewModel: SearchViewModel,
                              private val visible: Boolean) : suspend () -> Unit {
    constructor(viewModel: SearchViewModel, visible: Boolean, continuation: Continuation<*>?) : this(viewModel, visible)

    override suspend fun invoke() {
        viewModel.onFrequentVisibleChange(visible)
    }
}
