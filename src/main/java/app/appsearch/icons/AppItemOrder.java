/*
 * Comparator that orders app items by the value getUsageTime returns. b is passed before a, so the
 * result is the reverse of compareNullable's order for those values.
 */
package app.appsearch.icons;

import com.draritix.appsearch.nola.db.AppItem;

import java.util.Comparator;

import app.support.AppItemUtilsKt;
import app.support.TableUtils;

/**
 * Application item order comparator.
 */
public final class AppItemOrder<T> implements Comparator<T> {

    /**
     * Forwarded to getUsageTime for both items; it does not itself flip the comparison here.
     */
    public final boolean descending;

    public AppItemOrder(boolean descending) {
        this.descending = descending;
    }

    @Override
    public final int compare(T a, T b) {
        return TableUtils.compareNullable(
                AppItemUtilsKt.getUsageTime((AppItem) b, this.descending),
                AppItemUtilsKt.getUsageTime((AppItem) a, this.descending));
    }
}
