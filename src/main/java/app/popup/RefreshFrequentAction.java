/*
 * Refreshes the SearchViewModel of the given menu host. The first call resolves the lazy model,
 * which throws if the host's view has no activity or owning ancestor.
 */
package app.popup;

import app.guide.check.SearchViewModel;

public final class RefreshFrequentAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AppItemMenuHost menuHost;

    public RefreshFrequentAction(AppItemMenuHost menuHost) {
        super(0);
        this.menuHost = menuHost;
    }

    @Override
    public Object invoke() {
        this.menuHost.viewModelLazy.getValue().refresh();
        return kotlin.Unit.INSTANCE;
    }
}
