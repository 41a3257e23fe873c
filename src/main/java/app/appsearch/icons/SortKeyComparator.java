/*
 * Comparator over SortKey values. Each key becomes a string, either the constant "-0000" when
 * fixed or the upper-cased latin name, and the two strings go to compareNullable.
 */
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
    public final int compare(T left, T right) {
        SortKey first = (SortKey) left;
        // '-' sorts before digits and letters, so "-0000" comes before "CAMERA" and fixed keys
        // land ahead of most names. Two fixed keys compare as equal.
        String other = "-0000";
        String firstName;
        if (first.fixed) {
            firstName = "-0000";
        } else {
            firstName = AppItemUtilsKt.getLatinOrName(first.item).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(firstName, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
        }
        SortKey second = (SortKey) right;
        if (!second.fixed) {
            other = AppItemUtilsKt.getLatinOrName(second.item).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(other, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
        }
        return TableUtils.compareNullable(firstName, other);
    }
}
