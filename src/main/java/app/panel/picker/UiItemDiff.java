package app.panel.picker;

import androidx.recyclerview.widget.DiffUtil;

import com.draritix.appsearch.nola.db.AppItem;

import java.util.Objects;

/**
 * Diff keyed by whole item equality plus recommend flag, so a change to either rebinds as a
 * different item.
 */
public final class UiItemDiff {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return ((AppItem) obj).isUiSame((AppItem) obj2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            AppItem appItem = (AppItem) obj;
            AppItem appItem2 = (AppItem) obj2;
            // Equality alone would miss a flip of the recommend flag.
            return Objects.equals(appItem, appItem2) && appItem.isRecommend() == appItem2.isRecommend();
        }
    };
}
