/*
 * Supplies the seven search bar names. Each position matches the layout id at the same position in
 * SearchBarLayoutsProvider's list.
 */
package app.preferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class SearchBarNamesProvider extends Lambda implements Function0 {
    public static final SearchBarNamesProvider INSTANCE = new SearchBarNamesProvider();

    public SearchBarNamesProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return CollectionsKt.listOf(new String[]{"default", "b1", "b2", "b3", "c1", "c2", "c3"});
    }
}
