/*
 * Shows preset colors in a grid of ten per row and tracks which one is selected. The colors come
 * from a resource array that is read once. The inner adapter tints each cell with its color and
 * marks the cell whose color equals selectedColor. A tap goes to PresetColorClickListener, which
 * writes selectedColor and makes the adapter rebind every cell, so the mark moves. Other code
 * reads the choice through SelectedColorProvider.
 */
package app.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;
import app.support.ViewUtils;
import app.view.SelectionHelper;
import com.draritix.appsearch.nola.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressLint("ViewConstructor")
public final class ColorPresetPickerView extends FrameLayout implements SelectedColorProvider {
   /**
    * Public so the click listener can write it. It starts at the constructor's color, which need
    * not be a preset; in that case no cell is marked.
    */
   public int selectedColor;

   /**
    * A Kotlin Lazy whose value, the preset int array, is computed by PresetColorsProvider on the
    * first getValue and reused after that.
    */
   public final Lazy presetColors;

   private final int[] getColors() {
      return (int[])this.presetColors.getValue();
   }

   @Override
   public int getSelectedColor() {
      return this.selectedColor;
   }

   public ColorPresetPickerView(Context context, int selectedColor) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      this.selectedColor = selectedColor;
      this.presetColors = ViewUtils.createLazy((Function0)ColorPresetPickerView.PresetColorsProvider.INSTANCE);
      // attachToRoot is true, so the inflated layout becomes a child of this frame and the
      // findViewById below can reach its recycler view.
      LayoutInflater.from(context).inflate(R.layout.view_preset_color_layout_recyclerview, (ViewGroup)this, true);
      View view = this.findViewById(R.id.recycler_view);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.recycler_view)");
      RecyclerView recyclerView = (RecyclerView)view;
      // A span count of 10 gives ten cells per row; for example, 30 presets fill three rows.
      recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager(context, 10)));
      recyclerView.setAdapter((RecyclerView.Adapter)(new ColorPresetPickerView.PresetColorAdapter()));
   }

   /**
    * A static bridge to the private getColors, used by the inner adapter to read the presets.
    */
   public static final int[] colorsOf(ColorPresetPickerView view) {
      return view.getColors();
   }

   public final class PresetColorAdapter extends RecyclerView.Adapter {
      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         PresetColorViewHolder colorHolder = (PresetColorViewHolder)holder;
         Intrinsics.checkNotNullParameter(colorHolder, "holder");
         // position indexes straight into the preset array, and getItemCount returns that array's
         // length, so the index stays in range.
         int color = ColorPresetPickerView.colorsOf(ColorPresetPickerView.this)[position];
         ColorPresetPickerView pickerView = ColorPresetPickerView.this;
         colorHolder.itemView.setBackgroundColor(color);
         Object imageView = colorHolder.imageView.getValue();
         Intrinsics.checkNotNullExpressionValue(imageView, "<get-imageView>(...)");
         // Compares exact ARGB ints, so a selected color that differs from a preset only in alpha
         // marks no cell.
         SelectionHelper.applySelection((ImageView)imageView, color == pickerView.selectedColor, true);
         // A new listener is made on each bind. It captures this cell's color and the adapter, so
         // a tap can select the color and rebind all cells.
         colorHolder.itemView.setOnClickListener((View.OnClickListener)(new PresetColorClickListener(pickerView, color, this)));
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         // attachToRoot is false because RecyclerView attaches item views itself.
         View view = LayoutInflater.from(ColorPresetPickerView.this.getContext()).inflate(R.layout.item_color_picker_preset, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "view");
         return new ColorPresetPickerView.PresetColorAdapter.PresetColorViewHolder(view);
      }

      @Override
      public int getItemCount() {
         return ColorPresetPickerView.colorsOf(ColorPresetPickerView.this).length;
      }

      public PresetColorAdapter() {
      }

      public final class PresetColorViewHolder extends RecyclerView.ViewHolder {
         public final View itemView;

         /**
          * The cell's image view, found by id on the first getValue through ImageViewProvider and
          * cached after that.
          */
         public final Lazy imageView;

         public PresetColorViewHolder(View view) {
            super(view);
            this.itemView = view;
            final class ImageViewProvider extends Lambda implements Function0 {
               @Override
               public Object invoke() {
                  return (ImageView)PresetColorViewHolder.this.itemView.findViewById(R.id.image_view);
               }

               ImageViewProvider() {
                  super(0);
               }
            }
            this.imageView = ViewUtils.createLazy(new ImageViewProvider());
         }
      }
   }

   /**
    * Stateless, so one shared INSTANCE serves every view. It reads resources through
    * AppContextHolder, not through the view's own context.
    */
   public static final class PresetColorsProvider extends Lambda<int[]> implements Function0<int[]> {
      public static final ColorPresetPickerView.PresetColorsProvider INSTANCE = new ColorPresetPickerView.PresetColorsProvider();

      @Override
      public int[] invoke() {
         int[] colors = AppContextHolder.get().getResources().getIntArray(R.array.color_picker_preset_colors);
         Intrinsics.checkNotNullExpressionValue(colors, "getApp().resources.getIntArray(arrayRes)");
         return colors;
      }

      public PresetColorsProvider() {
         super(0);
      }
   }
}
