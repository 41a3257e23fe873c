/*
 * DiffUtil callback for PanelAppAdapter: contents count as the same when isUiSame agrees, and
 * items count as the same only when the AppItem objects are equal and their recommend flags also
 * match.
 */
package app.panel.picker;

import androidx.recyclerview.widget.DiffUtil;

import com.draritix.appsearch.nola.db.AppItem;

import java.util.Objects;

public final class UiItemDiff {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ((AppItem) oldItem).isUiSame((AppItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            AppItem oldApp = (AppItem) oldItem;
            AppItem newApp = (AppItem) newItem;
            // When the recommend flags differ, DiffUtil treats the entry as one removal plus one
            // insertion rather than a change to the same item.
            return Objects.equals(oldApp, newApp) && oldApp.isRecommend() == newApp.isRecommend();
        }
    };
}
