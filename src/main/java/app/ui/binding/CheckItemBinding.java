package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draritix.appsearch.nola.widgets.FrozenCheckBox;

/**
 * Holds the views of a check item layout; the root layout is not kept.
 */
public final class CheckItemBinding {
  public final FrozenCheckBox checkBox;
  
  public final ImageView iconView;
  
  public final TextView nameView;

  /**
   * The root parameter is accepted but not stored; only the three child views stay reachable.
   */
  public CheckItemBinding(ConstraintLayout root, FrozenCheckBox checkBox, ImageView iconView,
      TextView nameView) {
    this.checkBox = checkBox;
    this.iconView = iconView;
    this.nameView = nameView;
  }
}
