package app.appsearch.icons;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.support.AppItemUtilsKt;
import app.support.TableUtils;

/**
 * Orders sort keys by their upper-cased latin name; fixed keys compare as "-0000".
 */
public final class SortKeyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        SortKey first = (SortKey) t;
        // Fixed keys sort as "-0000". Because "-" sorts before letters and digits, fixed keys come
        // ahead of the upper-cased names.
        String other = "-0000";
        String t3;
        if (first.fixed) {
            t3 = "-0000";
        } else {
            // Locale.ROOT keeps case folding independent of the device language.
            t3 = AppItemUtilsKt.getLatinOrName(first.item).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(t3, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
        }
        SortKey second = (SortKey) t2;
        if (!second.fixed) {
            other = AppItemUtilsKt.getLatinOrName(second.item).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(other, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
        }
        // Two fixed keys compare as equal, so a stable sort keeps their original order.
        return TableUtils.compareNullable(t3, other);
    }
}
