/*
 * Shows AppItem rows in a RecyclerView. Each row is inflated from item_app and wrapped in an
 * AppItemViewHolder. Binding reads the item at the given position from the adapter's current list
 * and applies it to that holder's ScaleButtonBinding through bindAppItem.
 */
package app.settings2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.appsearch.icons.AppIconViewUtilsKt;
import app.support.ViewUtils;
import app.ui.binding.ScaleButtonBinding;
import ui.list.DiffListAdapter;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.db.AppItem;

import kotlin.jvm.internal.Intrinsics;

public final class AppAdapter extends DiffListAdapter<AppItem>
{
    public AppAdapter() {
        super(null, 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new AppItemViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.item_app));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder view, final int index) {
        Intrinsics.checkParameterIsNotNull(view, "holder");
        // The index is a position in getCurrentList, so it must be below that list's size.
        final AppItem appItem = this.getCurrentList().get(index);
        final AppItemViewHolder holder = (AppItemViewHolder)view;
        Intrinsics.checkParameterIsNotNull(appItem, "model");
        // The binding comes from the holder's Lazy, so the row view is bound the first time a
        // holder is used here and reused after that.
        final ScaleButtonBinding scaleButtonBinding = (ScaleButtonBinding)holder.binding.getValue();
        Intrinsics.checkNotNullExpressionValue(scaleButtonBinding, "binding");
        AppIconViewUtilsKt.bindAppItem(scaleButtonBinding, appItem);
    }

}
