/*
 * Function that sends each new list to the adapter of the layout's recentPanel, so its rows are
 * updated by diffing.
 */
package solletix.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.panel.AppAdapter;
import app.ui.panel.RecentPanel;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelWindowLayout;
import java.util.List;
import ui.list.DiffListAdapter;

public final class RecentAppsCallback extends Lambda implements Function1 {
    public final PanelWindowLayout layout;

    public RecentAppsCallback(PanelWindowLayout panelWindowLayout) {
        super(1);
        this.layout = panelWindowLayout;
    }

    @Override
    public Object invoke(Object value) {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "it");
        RecentPanel presenter = this.layout.recentPanel;
        // Throws an uninitialized-property error naming recentPanel when the panel has not been
        // assigned yet.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recentPanel");
            throw null;
        }
        AppAdapter appAdapter = (AppAdapter) presenter.adapterLazy.getValue();
        // Bit 2 set in the flags means no callback runs after commit; the adapter keeps its own
        // copy of the list.
        DiffListAdapter.submitList(appAdapter, list, null, 2, null);
        return Unit.INSTANCE;
    }
}
