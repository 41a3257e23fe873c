package app.guide.check;

import ads.AdsProxy;
import presenter.KeyboardPresenter;
import app.search.main.MainContentPresenter;
import app.search.main.SearchPanelController;
import state.ContentUpdate;

import androidx.appcompat.widget.z_2;
import androidx.fragment.app.j0_2;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Observer type serves several LiveData sources. Kinds 0, 1 and 2 have their own branches, and
 * any other value takes the default branch. Each branch needs its presenter already set on the
 * proxy when the first value arrives, or it throws UninitializedPropertyAccessException.
 */
public final class UiObserver implements Observer {
    // Selects which proxy update this observer performs
    public final int kind;
    public final AdsProxy proxy;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                {
                    AdsProxy proxy = this.proxy;
                    // The emitted list becomes the content list, and the other ContentUpdate
                    // fields are passed as null.
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(proxy, "this$0");
                    MainContentPresenter contentPresenter = (MainContentPresenter) proxy.contentPresenter;
                    if (contentPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentPresenter");
                        throw null;
                    }
                    contentPresenter.update(new ContentUpdate(list, null, null, null, 14));
                    return;
                }
            case 1:
                {
                    AdsProxy proxy = this.proxy;
                    // The emitted Boolean is never read. Every emission sends the same keyboard
                    // update.
                    Boolean value = (Boolean) obj;
                    Intrinsics.checkNotNullParameter(proxy, "this$0");
                    KeyboardPresenter keyboardPresenter = (KeyboardPresenter) proxy.keyboardPresenter;
                    if (keyboardPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("keyboardPresenter");
                        throw null;
                    }
                    keyboardPresenter.update(new j0_2(Boolean.TRUE, null, null, 6));
                    return;
                }
            case 2:
                {
                    AdsProxy proxy = this.proxy;
                    Boolean value = (Boolean) obj;
                    Intrinsics.checkNotNullParameter(proxy, "this$0");
                    SearchPanelController searchBoxPresenter = (SearchPanelController) proxy.searchBoxPresenter;
                    if (searchBoxPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchBoxPresenter");
                        throw null;
                    }
                    // The search box is updated before the keyboard, and both updates carry this
                    // same TRUE.
                    Boolean shown = Boolean.TRUE;
                    searchBoxPresenter.update(new z_2(shown, null));
                    KeyboardPresenter keyboardPresenter = (KeyboardPresenter) proxy.keyboardPresenter;
                    if (keyboardPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("keyboardPresenter");
                        throw null;
                    }
                    keyboardPresenter.update(new j0_2((Boolean) null, (Boolean) null, shown, 3));
                    return;
                }
            default:
                {
                    AdsProxy proxy = this.proxy;
                    // As in kind 1, only the arrival of an emission matters, not its value.
                    Boolean value = (Boolean) obj;
                    Intrinsics.checkNotNullParameter(proxy, "this$0");
                    MainContentPresenter contentPresenter = (MainContentPresenter) proxy.contentPresenter;
                    if (contentPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentPresenter");
                        throw null;
                    }
                    contentPresenter.update(new ContentUpdate(null, null, null, Boolean.TRUE, 7));
                    return;
                }
        }
    }

    public UiObserver(AdsProxy adsProxy, int kind) {
        this.kind = kind;
        this.proxy = adsProxy;
    }
}
