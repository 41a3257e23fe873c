package app.colorpicker.binding

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.jaredrummler.android.colorpicker.ColorPickerView

/** The views of view_custom_color_layout. */
class ColorPickerLayoutBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val colorInput: EditText,
    @JvmField val colorPicker: ColorPickerView,
    @JvmField val indicatorView: View,
    @JvmField val indicatorWrapper: MaterialCardView,
)
