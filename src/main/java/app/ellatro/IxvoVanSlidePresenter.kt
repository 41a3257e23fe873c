/*
 * Lets the user switch the left, right and bottom edge slide areas on and off, preview them, and
 * drag or resize them, saving each change to the preferences store. On construction it applies
 * stored sizes and positions to the three preview views, syncs the switches and visibility with
 * the enabled setting, and wires the listeners. Left and right previews move vertically and, after
 * a long press, resize; the bottom preview only moves horizontally. Position is saved when a drag
 * ends and size on each resize step, while reset writes defaults and re-applies them.
 */
package app.ellatro

import android.content.res.ColorStateList
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.color.ColorResolver
import com.draritix.appsearch.nola.page.ixvovan.settings.SettingsIxvoVanActivity
import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView
import app.util.coroutine.CoroutineLauncher
import app.util.coroutine.DimensionUtils
import app.ui.binding.SettingsBinding
import app.mimetec.removeMimeTecWindows
import kotlinx.coroutines.delay
import app.preferences.EdgeRightHeightUpdater
import app.preferences.EdgeRightWidthUpdater
import app.preferences.EdgeRightYUpdater
import app.preferences.IxvoVanDefaults
import app.preferences.UpdateIxvoVanBottomXAction
import app.preferences.UpdateIxvoVanLeftHeight
import app.preferences.UpdateIxvoVanLeftWidth
import app.preferences.UpdateIxvoVanLeftY
import app.preferences.IxvoVanBottomFlow
import app.preferences.IxvoVanLeftFlow
import app.preferences.IxvoVanRightFlow
import app.preferences.dataStore
import app.preferences.edit
import app.preferences.getIxvoVanBottomX
import app.preferences.getIxvoVanLeftHeight
import app.preferences.getIxvoVanLeftWidth
import app.preferences.getIxvoVanLeftY
import app.preferences.getIxvoVanRightHeight
import app.preferences.getIxvoVanRightWidth
import app.preferences.getIxvoVanRightY
import app.preferences.isIxvoVanEnable
import app.support.TableUtils
import kotlinx.coroutines.flow.first
import views.setVisible
import kotlin.coroutines.Continuation
import kotlin.math.max
import kotlin.math.round

class IxvoVanSlidePresenter(
    @JvmField val activity: SettingsIxvoVanActivity,
    @JvmField val binding: SettingsBinding
) {

    /**
     * maxWidth and minWidth bound the width while a left or right preview is being resized in the
     * drag listener.
     */
    val maxWidth by lazy {
        activity.resources.getDimensionPixelSize(com.draritix.appsearch.nola.R.dimen.edge_slide_max_width)
    }
    val minWidth by lazy {
        activity.resources.getDimensionPixelSize(com.draritix.appsearch.nola.R.dimen.edge_slide_width)
    }
    /**
     * Caps a resized height at 80% of the screen; for example, a 2000 px screen gives a limit of
     * 1600 px.
     */
    val maxHeight by lazy {
        (DimensionUtils.screenHeight() * 0.8f).toInt()
    }
    val minHeight by lazy {
        TableUtils.dpToPx(30f)
    }
    val defaultHeight = IxvoVanDefaults.defaultHeight()
    val slideWidth by lazy {
        activity.resources.getDimensionPixelSize(com.draritix.appsearch.nola.R.dimen.edge_slide_width)
    }
    val defaultY = IxvoVanDefaults.defaultY()
    /**
     * For example, a screen width of 1080 px and a default height of 400 px give 340; reset stores
     * this as the bottom preview's left margin.
     */
    val centerOffset by lazy {
        (DimensionUtils.screenWidth() - IxvoVanDefaults.defaultHeight()) / 2 // 中心偏移的距離
    }

    init {
        binding.setup()
        checkEnableAndUpdateLayout(enable = null)
        // Left and bottom share one listener type and differ only by the int passed, while right
        // uses its own listener.
        binding.leftSwitch.setOnCheckedChangeListener(
            MimeTecCheckListener(
                binding,
                0
            )
        )
        binding.rightSwitch.setOnCheckedChangeListener(
            SwitchCheckListener(binding)
        )
        binding.bottomSwitch.setOnCheckedChangeListener(
            MimeTecCheckListener(
                binding,
                1
            )
        )
        binding.tryButton.setOnClickListener(
            ActionClickListener(this)
        )
        // All three previews get the same release, drag and long-press handling, and the handlers
        // branch on which view fired.
        binding.run {
            leftSlideView.attachDragListeners()
            rightSlideView.attachDragListeners()
            bottomSlideView.attachDragListeners()
        }
    }

    // A null value means the stored setting is read instead.
    internal fun checkEnableAndUpdateLayout(enable: Boolean?) {
        // A side's preview is shown only when the feature is enabled and that side's switch is on,
        // so turning the feature off hides all three without changing the switch states.
        CoroutineLauncher.launch {
            val enabled = enable ?: isIxvoVanEnable()
            // The edge switches show the saved sides (nothing else loads them).
            binding.leftSwitch.isChecked = IxvoVanLeftFlow(dataStore.data).first()
            binding.rightSwitch.isChecked = IxvoVanRightFlow(dataStore.data).first()
            binding.bottomSwitch.isChecked = IxvoVanBottomFlow(dataStore.data).first()
            binding.leftSwitch.isEnabled = enabled
            binding.rightSwitch.isEnabled = enabled
            binding.bottomSwitch.isEnabled = enabled
            binding.tryButton.isEnabled = enabled
            // The try button is tinted with the secondary colour when enabled and a faint white
            // otherwise, in step with its isEnabled state.
            binding.tryButton.backgroundTintList = ColorStateList.valueOf(
                ColorResolver.resolve(
                    if (enabled) com.draritix.appsearch.nola.R.color.colorSecondary else com.draritix.appsearch.nola.R.color.white_30,
                )
            )
            binding.leftSlideView.setVisible(enabled && binding.leftSwitch.isChecked)
            binding.rightSlideView.setVisible(enabled && binding.rightSwitch.isChecked)
            binding.bottomSlideView.setVisible(enabled && binding.bottomSwitch.isChecked)
        }
    }

    private fun SettingsBinding.setup() {
        CoroutineLauncher.launch {
            // Left and right take width, height and bottom margin from the activity's stored
            // flows; the bottom preview only gets its left margin, since it is moved sideways and
            // never resized.
            leftSlideView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = activity.getIxvoVanLeftWidth.first()
                height = activity.getIxvoVanLeftHeight.first()
                bottomMargin = activity.getIxvoVanLeftY.first()
            }
            rightSlideView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = activity.getIxvoVanRightWidth.first()
                height = activity.getIxvoVanRightHeight.first()
                bottomMargin = activity.getIxvoVanRightY.first()
            }
            bottomSlideView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                leftMargin = getIxvoVanBottomX()
            }
        }
    }

    /**
     * The return value is true only when some indicator was visible and the intro overlay was
     * dismissed. The settings panel is then shown again and the edge windows are removed.
     */
    fun hideIndicators(): Boolean {
        if (
            binding.leftSlideIndicator.isVisible
            || binding.rightSlideIndicator.isVisible
            || binding.bottomSlideIndicator.isVisible
        ) {
            // The indicators run an endlessly repeating animation from startIndicatorAnimation,
            // and it is cleared here so it stops before the views are hidden.
            binding.leftSlideIndicator.clearAnimation()
            binding.rightSlideIndicator.clearAnimation()
            binding.bottomSlideIndicator.clearAnimation()
            binding.leftSlideIndicator.setVisible(false)
            binding.rightSlideIndicator.setVisible(false)
            binding.bottomSlideIndicator.setVisible(false)
            binding.tryIntro.setVisible(false)
            binding.settingsWrapper.setVisible(true)
            binding.slideMaskView.setVisible(false)
            removeMimeTecWindows()
            return true
        }
        return false
    }

    /**
     * The cast throws ClassCastException if a preview's params are not margin params; the
     * ConstraintLayout params set in setup are margin params.
     */
    val MimeTecView.marginParams
        get() = layoutParams as ViewGroup.MarginLayoutParams

    /**
     * Overwrites every stored size and position with the defaults, then waits 100 ms and runs
     * setup again so the previews read the values back.
     */
    fun reset() {
        CoroutineLauncher.launch {

            edit(UpdateIxvoVanLeftWidth(slideWidth, null))
            edit(UpdateIxvoVanLeftHeight(defaultHeight, null))

            edit(EdgeRightWidthUpdater(slideWidth, null))
            edit(EdgeRightHeightUpdater(defaultHeight, null))


            edit(UpdateIxvoVanLeftY(defaultY, null))
            edit(EdgeRightYUpdater(defaultY, null))

            // The bottom X is reset to centerOffset, which centres the bottom view, and each
            // left/right height is reset to defaultHeight.
            edit(UpdateIxvoVanBottomXAction(centerOffset, null))
            delay(100)
            binding.setup()
        }
    }

    private fun MimeTecView.attachDragListeners() {
        // Fires on release and saves only the position: the bottom margin for left or right, the
        // left margin for bottom. Sizes are saved during resizing instead.
        onUpListener = {
            when {
                this == binding.leftSlideView -> {
                    edit(UpdateIxvoVanLeftY(marginParams.bottomMargin, null))
                }
                this == binding.rightSlideView -> {
                    edit(EdgeRightYUpdater(marginParams.bottomMargin, null))
                }
                this == binding.bottomSlideView -> {
                    edit(UpdateIxvoVanBottomXAction(marginParams.leftMargin, null))
                }
            }
        }
        onDragListener = { v, dX, dY, rawX, rawY ->
            when {
                // A long-pressed left or right preview is resized; every other drag, including any
                // on the bottom preview, moves the view.
                v.longPressed && v != binding.bottomSlideView -> {
                    val lp = v.marginParams
                    when (v) {
                        binding.leftSlideView -> {
                            lp.width += round(dX).toInt()
                            lp.height += round(dY).toInt()
                        }
                        binding.rightSlideView -> {
                            // The right preview grows toward the left, so the horizontal delta is
                            // negated; dragging 10 px left widens it by 10.
                            lp.width += round(-dX).toInt()
                            lp.height += round(dY).toInt()
                        }
                    }
                    when {
                        lp.width > maxWidth -> {
                            lp.width = maxWidth
                        }
                        lp.width < minWidth -> {
                            lp.width = minWidth
                        }
                    }
                    when {
                        // While the height is in range, the bottom margin drops by dY, so the top
                        // edge stays put and the bottom edge follows the finger; dY 20 adds 20 to
                        // the height and removes 20 from the margin. At a limit the margin is left
                        // unchanged.
                        lp.height > maxHeight -> {
                            lp.height = maxHeight
                        }
                        lp.height < minHeight -> {
                            lp.height = minHeight
                        }
                        else -> {
                            lp.bottomMargin += round(-dY).toInt()
                        }
                    }
                    v.layoutParams = lp

                    // Size is saved on every drag step, unlike position, which is saved only on
                    // release.
                    if (v === binding.leftSlideView) {
                        edit(UpdateIxvoVanLeftWidth(lp.width, null))
                        edit(UpdateIxvoVanLeftHeight(lp.height, null))
                    } else {
                        edit(EdgeRightWidthUpdater(lp.width, null))
                        edit(EdgeRightHeightUpdater(lp.height, null))
                    }
                }
                else -> {
                    val lp = v.marginParams
                    // A move is computed from the params captured at touch-down plus the total
                    // scroll distance, not by adding up per-event deltas; with no touch-down
                    // state, nothing changes.
                    val sourceMP = v.touchDownState?.layoutParams
                    if (sourceMP != null) {
                        if (v == binding.bottomSlideView) {
                            // The left margin is clamped to the range 0 to container width minus
                            // view width; a 1080 px container, a 300 px view, a start of 700 and a
                            // scroll of 200 give 900, which is cut back to 780.
                            lp.leftMargin = max(
                                0,
                                sourceMP.leftMargin + round(v.scrollDistanceX).toInt()
                            )
                            if (lp.leftMargin + v.width > binding.slideContainer.width) {
                                lp.leftMargin = binding.slideContainer.width - v.width
                            }
                        } else {
                            // An upward scroll has a negative Y distance, so it is negated to
                            // raise the bottom margin; a 1000 px container, a 200 px view, a start
                            // of 700 and a scroll of -200 give 900, which is clamped to 800.
                            lp.bottomMargin = max(
                                0,
                                sourceMP.bottomMargin + round(-v.scrollDistanceY).toInt()
                            )
                            if (lp.bottomMargin + v.height > binding.slideContainer.height) {
                                lp.bottomMargin = binding.slideContainer.height - v.height
                            }
                        }
                        v.layoutParams = lp
                    }
                }
            }
        }
        // Only left and right get haptic feedback on a long press, matching the fact that only
        // they can be resized.
        if (this != binding.bottomSlideView) {
            onLongPressListener = {
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        }
    }

    companion object {
        @JvmStatic
        fun View.startIndicatorAnimation(presenter: IxvoVanSlidePresenter) {
            // The animation repeats without end until hideIndicators clears it.
            val anim: Animation = AnimationUtils.loadAnimation(
                presenter.activity,
                com.draritix.appsearch.nola.R.anim.edge_slide_indicator
            )
            anim.interpolator = FastOutSlowInInterpolator()
            anim.repeatCount = Animation.INFINITE
            startAnimation(anim)
        }
    }
}

/** Re-enables the edge switches and previews when the enable state changes (observed by the settings screen). */
class EnableLayoutCoroutine(
    private val enable: Boolean,
    private val presenter: IxvoVanSlidePresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Unit {
    /**
     * Always passes a non-null value, so the stored enable setting is not read here; the
     * continuation argument is ignored.
     */
    override suspend fun invoke() = presenter.checkEnableAndUpdateLayout(enable)
}
