package app.panel.dispatch;

import android.app.usage.UsageStats;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts the most recently used first, by comparing negated last-used times, e.g. 200 before 100.
 */
public final class UsageStatsComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(Long.valueOf(-((UsageStats) t).getLastTimeUsed()), Long.valueOf(-((UsageStats) t2).getLastTimeUsed()));
    }
}
