package app.panel.picker;

import androidx.recyclerview.widget.DiffUtil;

import com.draritix.appsearch.nola.db.AppItem;

import java.util.Objects;

/**
 * Rows are the same item when package names match, null-safe through Objects.equals.
 */
public final class PackageNameDiff {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            // Contents compare on UI fields only, so other changes cause no rebind.
            return ((AppItem) obj).isUiSame((AppItem) obj2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return Objects.equals(((AppItem) obj).getPackageName(), ((AppItem) obj2).getPackageName());
        }
    };
}
