/*
 * Supplies the seven search bar layout resource ids in a fixed order: default, b1, b2, b3, c1, c2,
 * c3. The order matches SearchBarNamesProvider, so position 4 is the c1 layout in one list and
 * "c1" in the other.
 */
package app.preferences;

import com.draritix.appsearch.nola.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class SearchBarLayoutsProvider extends Lambda implements Function0 {
    public static final SearchBarLayoutsProvider INSTANCE = new SearchBarLayoutsProvider();

    public SearchBarLayoutsProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.layout.layout_main_search_bar_default), Integer.valueOf(R.layout.layout_main_search_bar_b1), Integer.valueOf(R.layout.layout_main_search_bar_b2), Integer.valueOf(R.layout.layout_main_search_bar_b3), Integer.valueOf(R.layout.layout_main_search_bar_c1), Integer.valueOf(R.layout.layout_main_search_bar_c2), Integer.valueOf(R.layout.layout_main_search_bar_c3)});
    }
}
