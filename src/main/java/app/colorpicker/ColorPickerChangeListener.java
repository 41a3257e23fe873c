/*
 * Keeps the picker layout in step with the picker's color. Each change stores the new color on the
 * owner and paints the indicator. It rewrites the hex field only when the change did not come from
 * typing. Then it clears the typing flag, so one raised flag suppresses exactly one text rewrite.
 */
package app.colorpicker;


import com.jaredrummler.android.colorpicker.ColorPickerView;

import app.color.ColorResolver;
import app.colorpicker.binding.ColorPickerLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerChangeListener implements ColorPickerView.OnColorChangedListener {
  @Override
  public final void onColorChanged(int color) {
    ColorPickerLayout owner = this.owner;
    ColorPickerLayoutBinding binding = this.binding;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(binding, "$this_with");
    owner.selectedColor = color;
    binding.indicatorView.setBackgroundColor(color);
    // Skip rewriting the hex text when the change came from typing in it
    if (!owner.changeFromTyping) {
      binding.colorInput.setText(ColorResolver.toHexString(color, true));
    }

    // The flag is cleared on every change, so a later drag on the picker updates the text again.
    owner.changeFromTyping = false;
  }

  public ColorPickerChangeListener(ColorPickerLayout owner, ColorPickerLayoutBinding binding) {
    this.owner = owner;
    this.binding = binding;
  }

  public final ColorPickerLayout owner;

  public final ColorPickerLayoutBinding binding;
}
