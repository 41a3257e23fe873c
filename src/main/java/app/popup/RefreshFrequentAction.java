package app.popup;

import app.guide.check.SearchViewModel;

/**
 * Refreshes the search view model that the menu host resolves.
 */
public final class RefreshFrequentAction extends ac.i_2 implements zb.a_2 {
    public final AppItemMenuHost menuHost;

    public RefreshFrequentAction(AppItemMenuHost menuHost) {
        super(0);
        this.menuHost = menuHost;
    }

    @Override
    public Object c() {
        ((SearchViewModel) this.menuHost.viewModelLazy.getValue()).refresh();
        return pb.l_2.a;
    }
}
