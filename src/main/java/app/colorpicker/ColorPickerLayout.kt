/*
 * Builds the custom-color page. It inflates a layout, looks up four required views by ID, wraps
 * them in a binding, and hands itself and that binding to the listeners that keep the hex text
 * input, the picker and the preview indicator in step. selectedColor and changeFromTyping are
 * public mutable fields that those listeners can reach through the layout. The initial color is
 * written to all three views once during construction. After the view is attached, a global-layout
 * listener on the parent moves the indicator card above the keyboard, and touches on the page hide
 * the keyboard.
 */
package app.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.support.isPortraitScreen
import com.draritix.appsearch.nola.R
import com.jaredrummler.android.colorpicker.ColorPickerView
import com.google.android.material.card.MaterialCardView
import app.util.coroutine.DimensionUtils
import app.colorpicker.binding.ColorPickerLayoutBinding
import app.color.ColorResolver

/**
 * Page with a color picker, a color text input and a preview indicator.
 */
@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class ColorPickerLayout(context: Context, initialColor: Int) : FrameLayout(context), SelectedColorProvider {

    /**
     * A 0 initial color (fully transparent) becomes opaque Color.BLACK; any other value, including
     * other transparent ones, is kept as given.
     */
    @JvmField var selectedColor: Int = if (initialColor == 0) Color.BLACK else initialColor

    override fun getSelectedColor() = selectedColor

    /** Exposed for package-internal listeners. */
    val binding: ColorPickerLayoutBinding

    /**
     * The lazy value is computed once on first access, so the orientation at construction decides
     * the indicator width below.
     */
    private val compactLayout = lazy { isPortraitScreen() }
    @JvmField var changeFromTyping = false

    init {
        // The view is inflated without a parent, so the root's own layout_ attributes are not
        // applied; addView below gives it this FrameLayout's default params.
        val root = LayoutInflater.from(context).inflate(R.layout.view_custom_color_layout, null, false)
        // Each required view throws with its resource name if it is missing, so a layout mismatch
        // fails at construction rather than at first use.
        val colorInput = root.findViewById<EditText>(R.id.color_input)
            ?: throw missingRequiredView(root, R.id.color_input)
        val colorPicker = root.findViewById<ColorPickerView>(R.id.color_picker_view)
            ?: throw missingRequiredView(root, R.id.color_picker_view)
        val indicatorView = root.findViewById<View>(R.id.indicator_view)
            ?: throw missingRequiredView(root, R.id.indicator_view)
        val indicatorBackground = root.findViewById<MaterialCardView>(R.id.indicator_wrapper)
            ?: throw missingRequiredView(root, R.id.indicator_wrapper)
        // This cast requires the layout's root element to be a ConstraintLayout; any other root
        // throws ClassCastException.
        val rootLayout = root as ConstraintLayout

        binding = ColorPickerLayoutBinding(rootLayout, colorInput, colorPicker, indicatorView, indicatorBackground)

        addView(rootLayout)

        colorInput.onFocusChangeListener = ShowKeyboardOnFocusListener(this, binding)
        // The watcher is added before the initial setText below, so it also receives that first
        // text change.
        colorInput.addTextChangedListener(HexColorTextWatcher(this, binding))

        colorPicker.setColor(selectedColor)
        colorPicker.setAlphaSliderVisible(false)
        colorInput.setText(ColorResolver.colorToString(selectedColor, true))
        indicatorView.setBackgroundColor(selectedColor)
        // The change listener is set after setColor, so the initial color is not reported back
        // through it.
        colorPicker.setOnColorChangedListener(ColorPickerChangeListener(this, binding))

        // Outside portrait, the indicator card's width becomes 5% of the screen width; for
        // example, a 2000 px wide screen gives 100 px.
        if (!compactLayout.value) {
            val lp = indicatorBackground.layoutParams
            lp.width = (DimensionUtils.screenWidth() * 0.05f).toInt()
        }

        // Hide keyboard when touching outside the color input.
        setOnTouchListener(HideKeyboardOnTouchListener(this, context))
    }

    // Keep the indicator above the keyboard while it is shown.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Throws if attached without a View parent. A new listener is added on every attach and is
        // removed on detach.
        val ourParent = parent as View
        val rootView = ourParent
        // The reference is kept in insetListener so that onDetachedFromWindow can pass the same
        // instance for removal.
        insetListener = KeyboardInsetListener(this, rootView)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(insetListener)
    }

    private var insetListener: KeyboardInsetListener? = null

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(insetListener)
        super.onDetachedFromWindow()
    }
}

/** Error for a view that is missing from an inflated layout. */
internal fun missingRequiredView(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
