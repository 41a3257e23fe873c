/*
 * Orders UsageStats by last time used, most recent first, by comparing the negated timestamps.
 */
package app.panel.dispatch;

import android.app.usage.UsageStats;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class UsageStatsComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Times 200 and 100 become -200 and -100, so the entry used at 200 sorts first.
        return ComparisonsKt.compareValues(Long.valueOf(-((UsageStats) first).getLastTimeUsed()), Long.valueOf(-((UsageStats) second).getLastTimeUsed()));
    }
}
