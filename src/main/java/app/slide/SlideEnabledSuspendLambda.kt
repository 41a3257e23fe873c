package app.slide

import panelsettings.SettingSolleTixSlidePresenter
import panelsettings.checkEnableAndUpdateLayout
import kotlin.coroutines.Continuation

/**
 * The panel launch switch changed: the strip switches and previews follow it.
 */
class SlideEnabledSuspendLambda(val enabled: Boolean, val presenter: SettingSolleTixSlidePresenter, continuation: Continuation<*>?) : suspend () -> Unit {
    /**
     * enabled is the switch's new value. The work runs in whichever coroutine invokes this.
     */
    override suspend fun invoke() = checkEnableAndUpdateLayout(enabled, presenter)
}
