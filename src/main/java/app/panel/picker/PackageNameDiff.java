/*
 * Provides the DiffUtil item callback for AppItem lists: two entries count as the same item when
 * their package names match, and as unchanged when isUiSame says so.
 */
package app.panel.picker;

import androidx.recyclerview.widget.DiffUtil;

import com.draritix.appsearch.nola.db.AppItem;

import java.util.Objects;

public final class PackageNameDiff {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ((AppItem) oldItem).isUiSame((AppItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Objects.equals treats two null package names as equal, so such entries match each
            // other.
            return Objects.equals(((AppItem) oldItem).getPackageName(), ((AppItem) newItem).getPackageName());
        }
    };
}
