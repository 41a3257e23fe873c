/*
 * Shows a titled two-page pager. Position 0 is a preset picker and every other position is a
 * ColorPickerLayout, both seeded with the same initial color. Inflation and the required-view
 * lookup run in the binding property's initializer, before init adds the root and wires the title,
 * adapter, page-change listener and the custom button's click listener. selectedColor asks the
 * current page view for its color. Once attached, the layout takes half the screen height.
 */
package app.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.support.isPortraitScreen
import app.support.ResourceUtils
import com.draritix.appsearch.nola.R
import com.draritix.universe.ui.widget.SwipeDisableViewPager
import app.util.coroutine.DimensionUtils
import listeners.AppClickListener
import databinding.CustomColorPickerBinding

/**
 * Color picker holding a view pager with a presets page and a custom page.
 */
@SuppressLint("ViewConstructor")
class CustomColorPickerLayout(
    context: Context,
    private val title: CharSequence,
    private val initialColor: Int
) : FrameLayout(context) {

    /**
     * Property initializers and init blocks run in declaration order, so this binding exists
     * before init uses it.
     */
    var binding: CustomColorPickerBinding = inflate().let {
        val custom_button = it.findViewById<ImageButton>(R.id.custom_button)
            ?: throw missingRequiredView(it, R.id.custom_button)
        val title_view = it.findViewById<TextView>(R.id.title_view)
            ?: throw missingRequiredView(it, R.id.title_view)
        val view_pager = it.findViewById<SwipeDisableViewPager>(R.id.view_pager)
            ?: throw missingRequiredView(it, R.id.view_pager)
        // The inflated root must be a ConstraintLayout, or this cast throws.
        CustomColorPickerBinding(it.let { it as ConstraintLayout }, custom_button, title_view, view_pager)
    }

    private val compactLayout = lazy { isPortraitScreen() }

    init {
        addView(binding.layout)
        binding.titleView.text = title
        binding.viewPager.adapter = ColorPagerAdapter(context)
        binding.viewPager.addOnPageChangeListener(PageChangeListener(this))
        binding.customButton.setOnClickListener(AppClickListener(this, binding))
    }

    /**
     * This is recomputed on every read; the child view is cast to SelectedColorProvider, so each
     * page view must implement it or the read throws ClassCastException.
     */
    val selectedColor: Int get() = (binding.viewPager
        .getChildAt(binding.viewPager.currentItem) as SelectedColorProvider).selectedColor

    private fun inflate(): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_custom_color_picker, null, false)
    }

    // Take half of the screen height.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The height is written into the layout params object already present after attach; for
        // example, a 1920 px tall screen gives 960 px.
        val newHeight = (DimensionUtils.screenHeight() * 0.5f).toInt()
        layoutParams.height = newHeight
    }

    /**
     * Adapter that backs the view pager with a presets page and a custom color page.
     */
    inner class ColorPagerAdapter(
        private val context: Context
    ) : PagerAdapter() {

        /**
         * The page count follows the size of PAGE_TITLES, which has two entries.
         */
        override fun getCount(): Int = PAGE_TITLES.size

        /**
         * instantiateItem returns the page view itself as the key object, so an equality check
         * between view and key identifies the page.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        /**
         * Pages are told apart by position: 0 is the presets page, 1 the custom one.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A new view is built on every instantiation, so a page recreated by the pager starts
            // again from initialColor instead of any earlier selection.
            val v =
                if (position == 0) {
                    ColorPresetPickerView(context, initialColor)
                } else {
                    ColorPickerLayout(context, initialColor)
                }
            container.addView(v)
            return v
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // This cast matches instantiateItem, which always returns the page view.
            container.removeView(`object` as View)
        }
    }

    companion object {
        /**
         * The titles are resolved once, when the companion object is first initialized.
         */
        private val PAGE_TITLES = listOf(ResourceUtils.getString(R.string.presets_color), ResourceUtils.getString(R.string.custom_color))
    }
}
