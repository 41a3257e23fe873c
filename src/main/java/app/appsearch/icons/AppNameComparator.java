/*
 * Comparator for app items by display name. It upper-cases getLatinOrName in Locale.ROOT, so the
 * order ignores case and does not shift with the device locale.
 */
package app.appsearch.icons;

import com.draritix.appsearch.nola.db.AppItem;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.support.AppItemUtilsKt;
import app.support.TableUtils;

/**
 * Main page app list comparator (by upper-cased name)
 */
public final class AppNameComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        String name = AppItemUtilsKt.getLatinOrName((AppItem) a);
        // ROOT keeps locale rules, such as the Turkish dotless i, from changing the upper-case
        // form.
        Locale locale = Locale.ROOT;
        String nameA = name.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(nameA,  "(this as java.lang.Strin….toUpperCase(Locale.ROOT)");

        String nameB = AppItemUtilsKt.getLatinOrName(
                (AppItem) b).toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(nameB,  "(this as java.lang.Strin….toUpperCase(Locale.ROOT)");

        // After upper-casing, "apple" and "Apple" compare as equal.
        return TableUtils.compareNullable(nameA, nameB);
    }
}
