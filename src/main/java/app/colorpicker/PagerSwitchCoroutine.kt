package app.colorpicker

import app.preferences.isPremium
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import databinding.CustomColorPickerBinding

/**
 * Switches the view pager between its two pages, or opens the premium screen
 * when the user is not premium.
 */
internal suspend fun switchPagerPage(
    layout: CustomColorPickerLayout,
    binding: CustomColorPickerBinding
) {
    // Non-premium users get the premium screen and the page stays the same.
    if (!isPremium()) {
        PremiumActivity.start(layout.context)
    } else {
        // Toggles between page 0 and page 1 without animation; any page other than 0 goes to 0.
        binding.viewPager
            .setCurrentItem(if (binding.viewPager.currentItem != 0) 0 else 1, false)
    }
}
