/*
 * Function that sends each new list to the adapter of the layout's appListPanel, which diffs it
 * against the rows it shows.
 */
package solletix.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.panel.AppAdapter;
import app.ui.panel.AppListPanel;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelWindowLayout;
import java.util.List;
import ui.list.DiffListAdapter;

public final class AppListCallback extends Lambda implements Function1 {
    public final PanelWindowLayout layout;

    public AppListCallback(PanelWindowLayout panelWindowLayout) {
        super(1);
        this.layout = panelWindowLayout;
    }

    @Override
    public Object invoke(Object value) {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "it");
        AppListPanel presenter = this.layout.appListPanel;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appListPanel");
            throw null;
        }
        // The adapter is built lazily, so the first update arriving here may create it.
        AppAdapter appListAdapter = (AppAdapter) presenter.adapterLazy.getValue();
        // Flag 2 drops the commit callback; the list is copied, so later changes by the caller do
        // not reach the adapter.
        DiffListAdapter.submitList(appListAdapter, list, null, 2, null);
        return Unit.INSTANCE;
    }
}
