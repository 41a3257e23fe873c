/*
 * Handles the confirm button of the color dialog. It reads the picker view's selected color when
 * the click happens and passes that color to the config's onColorSelected callback. The which
 * argument is ignored, so any button given this listener reports the color.
 */
package app.colorpicker;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerConfirmListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ColorPickerDialogConfig config = this.config;
    CustomColorPickerLayout view = this.pickerView;
    Intrinsics.checkNotNullParameter(config, "this$0");
    Intrinsics.checkNotNullParameter(view, "$view");
    config.onColorSelected.invoke(view.getSelectedColor());
  }

  public ColorPickerConfirmListener(ColorPickerDialogConfig config, CustomColorPickerLayout pickerView) {
    this.config = config;
    this.pickerView = pickerView;
  }

  public final ColorPickerDialogConfig config;

  public final CustomColorPickerLayout pickerView;
}
