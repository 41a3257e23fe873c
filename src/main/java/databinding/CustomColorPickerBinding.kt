package databinding

import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.draritix.universe.ui.widget.SwipeDisableViewPager

/** The views of layout_custom_color_picker. */
class CustomColorPickerBinding(
    val layout: ConstraintLayout,
    val customButton: ImageButton,
    val titleView: TextView,
    val viewPager: SwipeDisableViewPager,
)
