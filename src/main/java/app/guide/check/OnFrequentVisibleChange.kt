package app.guide.check

/**
 * Carries a fixed visibility flag into the view model when invoked.
 */
class OnFrequentVisibleChange(private val  viewModel: SearchViewModel,
                              private val visible: Boolean){
    suspend operator fun invoke() {
        viewModel.onFrequentVisibleChange(visible)
    }
}
