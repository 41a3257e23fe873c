/*
 * Pairs a ScaleButtonLayout root with its author, icon and name child views. bind finds each child
 * by resource ID, and the constructor only stores the views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.widgets.ScaleButtonLayout;

/**
 * Holds the views of a layout whose root is a {@link ScaleButtonLayout}.
 */
public final class ScaleButtonBinding {
  public final ScaleButtonLayout root;

  public final View authorView;

  public final ImageView iconView;

  public final TextView nameView;

  public ScaleButtonBinding(ScaleButtonLayout root, View authorView, ImageView iconView,
      TextView nameView) {
    this.root = root;
    this.authorView = authorView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  /**
   * Looks up the author, icon and name views in that order and throws NullPointerException for the
   * first one that is missing, with that view's resource name in the message. If view is not a
   * ScaleButtonLayout, the final cast throws ClassCastException.
   */
  public static ScaleButtonBinding bind(View view) {
    // id is reassigned before each lookup so the error message names the ID that failed.
    int id;
    id = R.id.author_view;
    View authorView = view.findViewById(id);
    if (authorView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    id = R.id.icon_view;
    ImageView iconView = (ImageView) view.findViewById(id);
    if (iconView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.name_view;
    TextView nameView = (TextView) view.findViewById(id);
    if (nameView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return new ScaleButtonBinding((ScaleButtonLayout) view, authorView, iconView, nameView);
  }
}
