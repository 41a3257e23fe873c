package app.colorpicker

import androidx.viewpager.widget.ViewPager

/** Marks the custom button as selected while the custom page shows. */
class PageChangeListener(private val layout: CustomColorPickerLayout) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // Page 1 is the custom page; any other page clears the selection.
        layout.binding.customButton.isSelected = position == 1
    }
}
