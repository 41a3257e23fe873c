/*
 * Opens an item menu when the author view in a list row is long-pressed. It builds an
 * AppItemMenuHost anchored on the row holder's authorView for the row model's AppItem. It then
 * launches LoadPopupIconCoroutine with that host on the IO scope, so the popup work runs off the
 * click.
 */
package app.search.main;

import android.view.View;

import com.draritix.appsearch.nola.db.AppItem;

import app.util.coroutine.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import app.popup.AppItemMenuHost;
import app.popup.LoadPopupIconCoroutine;

public final class AuthorLongClickListener implements View.OnLongClickListener {
    public final ItemViewHolder viewHolder;
    public final AppListItem itemModel;

    public AuthorLongClickListener(ItemViewHolder itemViewHolder, AppListItem itemModel) {
        this.viewHolder = itemViewHolder;
        this.itemModel = itemModel;
    }

    @Override 
    public final boolean onLongClick(View view) {
        ItemViewHolder holder = this.viewHolder;
        AppListItem model = this.itemModel;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(model, "$model");

        View authorView = holder.getItemState().authorView;
        Intrinsics.checkNotNullExpressionValue(authorView, "binding.authorView");
        AppItem appItem = model.appItem;

        AppItemMenuHost menuHost = new AppItemMenuHost(authorView, appItem);
        CoroutineLauncher.launchIoScope(new LoadPopupIconCoroutine(menuHost, null));
        // Returning true consumes the long press, so the view does not also perform a normal click
        // for it.
        return true;
    }
}
