/*
 * An immutable bundle of what the color dialog needs: a context, a title, a default and an initial
 * color, and the callback that receives the chosen color.
 */
package app.colorpicker;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorPickerDialogConfig {
  public final Context context;

  public final CharSequence title;

  public final int defaultColor;

  public final int selectedColor;

  public final Function1<Integer, Unit> onColorSelected;

  public ColorPickerDialogConfig(
    Context context,
    CharSequence title,
    int defaultColor,
    int selectedColor,
    Function1<? super Integer, Unit> onColorSelected) {
    this.context = context;
    this.title = title;
    this.defaultColor = defaultColor;
    this.selectedColor = selectedColor;
    // The cast is sound: a function that accepts any supertype of Integer also accepts every
    // Integer.
    this.onColorSelected = (Function1<Integer, Unit>) onColorSelected;
  }
}
