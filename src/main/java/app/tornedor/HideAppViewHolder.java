/*
 * Holds one hide-list row: its root view, the AppItem last bound to it, and two lazily built
 * helpers. The binding helper finds the checkbox, icon and name views by id and wraps them in a
 * CheckItemBinding; it throws with the first missing view's resource name. The icon helper picks a
 * transformation from the icon style setting when first read. A ClickHandler holding this holder
 * is set on the row in the constructor.
 */
package app.tornedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.appsearch.icons.AppIconViewUtilsKt;
import app.ellatro.ClickHandler;
import app.launch.AppSettingsManager;
import app.support.ViewUtils;
import app.ui.binding.CheckItemBinding;

import com.draritix.universe.ui.common.BaseViewHolder;
import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.db.AppItem;
import com.draritix.appsearch.nola.widgets.FrozenCheckBox;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideAppViewHolder extends BaseViewHolder {
  public final View itemView;

  /**
   * Written by HideAppListAdapter on each bind; it is null until the first bind.
   */
  public AppItem appItem;

  /**
   * A Lazy holding the icon transformation, or null for default styles.
   */
  public final Lazy iconLoader;

  /**
   * A Lazy holding the row's CheckItemBinding, reached through getBinding.
   */
  public final Lazy binding;

  public HideAppViewHolder(View itemView) {
    super(itemView);
    this.itemView = itemView;
    // Binds the item's child views, naming the first missing view in the error
    final class BindingProvider extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        View root = HideAppViewHolder.this.itemView;
        // id always names the view about to be looked up, so after a failed lookup it names the
        // missing one; a row without an icon view reports icon_view.
        int id = R.id.checkbox;
        FrozenCheckBox checkBox = (FrozenCheckBox) root.findViewById(R.id.checkbox);
        if (checkBox != null) {
          id = R.id.icon_view;
          ImageView iconView = (ImageView) root.findViewById(R.id.icon_view);
          if (iconView != null) {
            id = R.id.name_view;
            TextView nameView = (TextView) root.findViewById(R.id.name_view);
            if (nameView != null) {
              return new CheckItemBinding((ConstraintLayout) root, checkBox, iconView, nameView);
            }
          }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      BindingProvider() {
        super(0);
      }
    }
    // Being lazy, the views are looked up on the first getBinding, not in the constructor.
    binding = ViewUtils.createLazy(new BindingProvider());
    // The provider is shared, but each holder caches its own value. A holder keeps the style that
    // was set when its icon loader was first read.
    iconLoader = ViewUtils.createLazy(IconStyleProvider.INSTANCE);
    itemView.setOnClickListener(new ClickHandler(this));
  }

  public final CheckItemBinding getBinding() {
    return (CheckItemBinding) binding.getValue();
  }

  // Picks the icon transformation for the icon style chosen in the settings
  public static final class IconStyleProvider extends Lambda implements Function0 {
    public static final HideAppViewHolder.IconStyleProvider INSTANCE = new HideAppViewHolder.IconStyleProvider();

    @Override
    public Object invoke() {
      // Styles 2 and 3 map to the two transformations; any other value, such as 0 or 1, gives
      // null.
      int style = AppSettingsManager.instance.getSettings().iconStyle.iconRadiusStyle;
      switch (style) {
        case 2: return AppIconViewUtilsKt.getRoundedTransformation();
        case 3: return AppIconViewUtilsKt.getTransformation();
        default: return null;
      }
    }

    public IconStyleProvider() {
      super(0);
    }
  }

  public static final int NONE = 0;
}
