/*
 * Holder pairing an app item with fixed and hidden flags. SortKeyComparator reads fixed to place
 * those entries ahead of most names.
 */
package app.appsearch.icons;

import com.draritix.appsearch.nola.db.AppItem;

/**
 * Sorter data
 */
public final class SortKey {
    public final boolean fixed;
    public final boolean hidden;
    public final AppItem item;

    public SortKey(boolean fixed, boolean hidden, AppItem appItem) {
        this.fixed = fixed;
        this.hidden = hidden;
        this.item = appItem;
    }
}
