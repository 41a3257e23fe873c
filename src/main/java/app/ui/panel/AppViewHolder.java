/*
 * Draws one app cell: the icon, the display name and a click listener for the given AppItem. The
 * child views are found by ID in the PanelTouchHoverView root through Lazy fields. Each hover
 * change scales the cell. bind reads the icon corner style from the current settings every time it
 * runs, so rebinding a cell follows setting changes.
 */
package app.ui.panel;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.db.AppItem;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelTouchHoverView;

import app.terms.RemoveClickListener;
import app.panel.dispatch.PanelWindowDispatcherUtilsKt;
import kotlin.jvm.functions.Function0;
import app.appsearch.icons.AppIconViewUtilsKt;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.launch.AppSettingsManager;
import app.theme.PanelTheme;
import app.support.AppItemUtilsKt;
import app.support.ViewUtils;

public final class AppViewHolder extends RecyclerView.ViewHolder {
   public static final int DEFAULT_VIEW_TYPE = 0;
   public final PanelTouchHoverView hoverView;
   public final Lazy iconViewLazy;
   public final Lazy nameViewLazy;

   public AppViewHolder(PanelTouchHoverView hoverView) {
      super(hoverView);
      this.hoverView = hoverView;
      final class IconViewProvider extends Lambda implements Function0 {
         IconViewProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            return (ImageView)AppViewHolder.this.hoverView.findViewById(R.id.icon_view);
         }
      }
      this.iconViewLazy = ViewUtils.createLazy(new IconViewProvider());
      final class NameViewProvider extends Lambda implements Function0 {
         NameViewProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            return (TextView)AppViewHolder.this.hoverView.findViewById(R.id.name_view);
         }
      }
      this.nameViewLazy = ViewUtils.createLazy(new NameViewProvider());
      // The listener animates the cell to 1.3 scale on every hover change, without reading the
      // value of hover.
      hoverView.setOnHoverChangeListener(
         new PanelTouchHoverView.TouchHoverListener() {
            @Override
            public void onHoverChanged(boolean hover) {
               PanelWindowDispatcherUtilsKt.animateScale(AppViewHolder.this.hoverView, 1.3F);
            }
         }
      );
   }

   public final TextView getNameView() {
      return (TextView)this.nameViewLazy.getValue();
   }

   public void bind(AppItem model) {
      Transformation<Bitmap> transform = null;
      // Style 2 selects the rounded transformation and style 3 the other one. Style 1 and any
      // unlisted value leave transform null, so loadIcon receives no transformation.
      switch (AppSettingsManager.instance.getSettings().iconStyle.iconRadiusStyle) {
         case 1:
         default:
            break;
         case 2:
            transform = AppIconViewUtilsKt.getRoundedTransformation();
            break;
         case 3:
            transform = AppIconViewUtilsKt.getTransformation();
      }

      ImageView iconView = (ImageView)this.iconViewLazy.getValue();
      AppIconViewUtilsKt.loadIcon(iconView, model, transform);
      this.getNameView().setText(AppItemUtilsKt.getDisplayName(model));
      // As in the string list, the colour is compared first so a recycled cell follows a theme
      // change.
      if (this.getNameView().getCurrentTextColor() != PanelTheme.getTextColor()) {
         this.getNameView().setTextColor(PanelTheme.getTextColor());
      }

      // A fresh listener is set on each bind, so a recycled cell acts on the item it shows now
      // rather than the one it held before.
      this.hoverView.setOnClickListener(new RemoveClickListener(this, model));
   }
}
