/*
 * Fills hide-list rows from the current list of the diffing adapter. Each bind records the AppItem
 * on its HideAppViewHolder, shows the app name, and loads the icon with the holder's style
 * transformation. It then launches an IconLoadContinuation with the item and the row binding.
 * Holders inflate item_hide_app_list, and the holder builds its binding lazily on first use.
 */
package app.tornedor;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.appsearch.icons.AppIconViewUtilsKt;
import app.util.coroutine.CoroutineLauncher;
import com.bumptech.glide.load.Transformation;
import app.support.ViewUtils;
import app.ui.binding.CheckItemBinding;
import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.db.AppItem;

import kotlin.jvm.internal.Intrinsics;
import ui.list.DiffListAdapter;

public final class HideAppListAdapter extends DiffListAdapter<AppItem> {
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // getCurrentList is the latest list the diffing base holds, and position indexes into it.
    AppItem item = getCurrentList().get(position);
    HideAppViewHolder viewHolder = (HideAppViewHolder) holder;
    Intrinsics.checkNotNullParameter(item, "model");

    // Views are reused, so the holder's app is replaced on every bind.
    viewHolder.appItem = item;
    CheckItemBinding binding = viewHolder.getBinding();
    binding.nameView.setText(item.getName());
    ImageView iconView = binding.iconView;
    Intrinsics.checkNotNullExpressionValue(iconView, "iconView");
    // The transformation comes from the holder's lazy iconLoader and is null for icon styles other
    // than 2 and 3.
    AppIconViewUtilsKt.loadIcon(iconView, item, (Transformation) viewHolder.iconLoader.getValue());
    CoroutineLauncher.launch(
      new IconLoadContinuation(item, binding)
    );
  }

  public HideAppListAdapter() {
    super(null, 1);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return new HideAppViewHolder(
      ViewUtils.inflateLayout(
        parent, R.layout.item_hide_app_list
      )
    );
  }
}
