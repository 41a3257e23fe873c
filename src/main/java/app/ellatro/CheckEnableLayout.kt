/*
 * Keeps the settings screen's enable switch and status text in step with the enabled state: the
 * value passed in, or the stored one when none is given. EnableStateCoroutine runs that update
 * later with a fixed value.
 */
package app.ellatro

import app.preferences.isIxvoVanEnable
import com.draritix.appsearch.nola.R

suspend fun IxvoVanSettingsController.checkEnableAndUpdateLayout(enable: Boolean? = null) {
    val isEnable = enable ?: isIxvoVanEnable()
    binding.enableSwitch.isChecked = isEnable
    binding.statusText.setText(if (isEnable) R.string.opened else R.string.closed)
}

class EnableStateCoroutine(
    private val enable: Boolean?,
    private val controller: IxvoVanSettingsController,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = controller.checkEnableAndUpdateLayout(enable)
}
