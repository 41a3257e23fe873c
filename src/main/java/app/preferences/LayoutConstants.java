/*
 * Holds static layout tables: index labels, screen-size measurements, a list of package names, and
 * the search bar layouts and names. Each measurement is Lazy, computed from DimensionUtils on its
 * first read and fixed after that. A later rotation or resize therefore does not change it.
 */
package app.preferences;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class LayoutConstants {
    /**
     * 37 labels: ten digits, then A to Z, then #.
     */
    public static final List<String> indexLabels = CollectionsKt.listOf(new String[]{"0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "#"});
    public static final Lazy halfWidth = LazyKt.lazy(HalfWidthProvider.INSTANCE);
    /**
     * seventyPercentWidth reads halfWidth, and heightRemainder reads fortyPercentHeight. The first
     * read of either also computes the value it depends on.
     */
    public static final Lazy seventyPercentWidth = LazyKt.lazy(SeventyPercentWidthProvider.INSTANCE);
    public static final Lazy fortyPercentHeight = LazyKt.lazy(FortyPercentHeightProvider.INSTANCE);
    public static final Lazy heightRemainder = LazyKt.lazy(HeightRemainderProvider.INSTANCE);
    public static final List<String> pickerPackages = CollectionsKt.listOf(new String[]{"com.android.vending",
            "com.android.chrome", "com.google.android.youtube"});
    /**
     * The layouts and names lists both have seven entries in the same order, so equal positions
     * match.
     */
    public static final Lazy searchBarLayouts = LazyKt.lazy(SearchBarLayoutsProvider.INSTANCE);
    public static final Lazy searchBarNames = LazyKt.lazy(SearchBarNamesProvider.INSTANCE);

    public static final int getSeventyPercentWidth() {
        return ((Number) seventyPercentWidth.getValue()).intValue();
    }

    public static final int getHalfWidth() {
        return ((Number) halfWidth.getValue()).intValue();
    }

    public static final int getHeightRemainder() {
        return ((Number) heightRemainder.getValue()).intValue();
    }

    public static final int getFortyPercentHeight() {
        return ((Number) fortyPercentHeight.getValue()).intValue();
    }

    /**
     * Unchecked cast: the provider builds a List of Integer layout ids.
     */
    public static final List<Integer> getSearchBarLayouts() {
        return (List) searchBarLayouts.getValue();
    }
}
