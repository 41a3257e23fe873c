package app.panel.picker;

import androidx.recyclerview.widget.r_2;

import com.draritix.appsearch.nola.db.AppItem;

import java.util.Objects;

/**
 * Rows are the same item when package names match, null-safe through Objects.equals.
 */
public final class PackageNameDiff {
    public static final r_2.d_2 DIFF_CALLBACK = new r_2.d_2() {
        @Override
        public boolean a(Object obj, Object obj2) {
            // Contents compare on UI fields only, so other changes cause no rebind.
            return ((AppItem) obj).isUiSame((AppItem) obj2);
        }

        @Override
        public boolean b(Object obj, Object obj2) {
            return Objects.equals(((AppItem) obj).getPackageName(), ((AppItem) obj2).getPackageName());
        }
    };
}
