/*
 * Selects one preset cell's color. On a tap it writes the captured color into the view's
 * selectedColor. Then it tells the adapter that the whole data set changed, so every visible cell
 * is rebound and the selection mark moves from the old cell to the new one.
 */
package app.colorpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PresetColorClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View clicked) {
      ColorPresetPickerView view = this.view;
      int color = this.color;
      RecyclerView.Adapter adapter = this.adapter;
      Intrinsics.checkNotNullParameter(view, "this$0");
      Intrinsics.checkNotNullParameter(adapter, "this$1");
      view.selectedColor = color;
      // Rebinds all cells because the previously marked cell's position is not tracked anywhere.
      adapter.notifyDataSetChanged();
   }

   public PresetColorClickListener(ColorPresetPickerView view, int color, ColorPresetPickerView.PresetColorAdapter adapter) {
      this.view = view;
      this.color = color;
      this.adapter = adapter;
   }

    public final ColorPresetPickerView view;

    public final int color;

    public final ColorPresetPickerView.PresetColorAdapter adapter;
}
