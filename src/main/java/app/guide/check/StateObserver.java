package app.guide.check;

import ads.AdsProxy;
import model.AppListItem;
import presenter.KeyboardPresenter;
import app.search.main.MainContentPresenter;
import app.search.main.SearchPanelController;
import state.ContentUpdate;

import androidx.appcompat.widget.z_2;
import androidx.fragment.app.j0_2;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Counterpart of UiObserver for other sources. Kinds 0 and 1 have their own branches, and every
 * other kind takes the keyboard branch. The proxy presenters each branch uses must be set before
 * the first emission, or it throws.
 */
public final class StateObserver implements Observer {
    // Selects which proxy update this observer performs
    public final int kind;
    public final AdsProxy proxy;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                {
                    AdsProxy proxy = this.proxy;
                    // The item itself is not passed on. The emission only triggers the content
                    // update and then the search box update, in that order.
                    AppListItem item = (AppListItem) obj;
                    Intrinsics.checkNotNullParameter(proxy, "this$0");
                    MainContentPresenter contentPresenter = (MainContentPresenter) proxy.contentPresenter;
                    if (contentPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentPresenter");
                        throw null;
                    }
                    Boolean shown = Boolean.TRUE;
                    contentPresenter.update(new ContentUpdate(null, shown, null, null, 13));
                    SearchPanelController searchBoxPresenter = (SearchPanelController) proxy.searchBoxPresenter;
                    if (searchBoxPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchBoxPresenter");
                        throw null;
                    }
                    searchBoxPresenter.update(new z_2(null, shown));
                    return;
                }
            case 1:
                {
                    AdsProxy proxy = this.proxy;
                    // The emitted value is not read, so every emission produces the same content
                    // update.
                    Boolean value = (Boolean) obj;
                    Intrinsics.checkNotNullParameter(proxy, "this$0");
                    MainContentPresenter contentPresenter = (MainContentPresenter) proxy.contentPresenter;
                    if (contentPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentPresenter");
                        throw null;
                    }
                    Boolean shown = Boolean.TRUE;
                    contentPresenter.update(new ContentUpdate(null, null, shown, null, 11));
                    return;
                }
            default:
                {
                    AdsProxy proxy = this.proxy;
                    // The value is ignored here too, and each emission sends the same keyboard
                    // update.
                    Boolean value = (Boolean) obj;
                    Intrinsics.checkNotNullParameter(proxy, "this$0");
                    KeyboardPresenter keyboardPresenter = (KeyboardPresenter) proxy.keyboardPresenter;
                    if (keyboardPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("keyboardPresenter");
                        throw null;
                    }
                    Boolean shown = Boolean.TRUE;
                    keyboardPresenter.update(new j0_2((Boolean) null, shown, (Boolean) null, 5));
                    return;
                }
        }
    }

    public StateObserver(AdsProxy adsProxy, int kind) {
        this.kind = kind;
        this.proxy = adsProxy;
    }
}
