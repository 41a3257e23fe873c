/*
 * Holds the anchor view and the app item for an app's popup menu. It also gives lazy access to a
 * SearchViewModel scoped to the owner of that view. The owner is the view's activity if it has
 * one; otherwise it is the nearest ancestor view that is a ViewModelStoreOwner. The model is
 * resolved on first getValue, not at construction.
 */
package app.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import app.guide.check.SearchViewModel;
import app.context.ViewActivityKt;
import com.draritix.appsearch.nola.db.AppItem;

public final class AppItemMenuHost {
    public final View view;
    public final AppItem app;
    public final kotlin.Lazy<SearchViewModel> viewModelLazy;

    public AppItemMenuHost(View view, AppItem app) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app, "app");
        this.view = view;
        this.app = app;
        final class ViewModelInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                AppItemMenuHost host = AppItemMenuHost.this;
                Activity activity = ViewActivityKt.activity(host.view);
                ViewModelStoreOwner owner = null;
                if (activity != null) {
                    // The view's activity must be a FragmentActivity, because it is cast to one
                    // here.
                    owner = (FragmentActivity) activity;
                } else {
                    // Without an activity, use the nearest ancestor view that owns a ViewModelStore
                    ViewParent parent = host.view.getParent();
                    View ancestor = parent instanceof View ? (View) parent : null;
                    // The walk stops at the first ancestor that owns a store, or when a parent is
                    // not a View. For example, in view → FrameLayout → owner view X, the
                    // FrameLayout fails the test and X becomes the owner.
                    while (ancestor != null && !(ancestor instanceof ViewModelStoreOwner)) {
                        parent = ancestor.getParent();
                        ancestor = parent instanceof View ? (View) parent : null;
                    }
                    owner = (ViewModelStoreOwner) ancestor;
                }
                // If there is neither an activity nor an owning ancestor, owner is null and this
                // check throws. The model can therefore only be fetched while the view sits under
                // an owner.
                kotlin.jvm.internal.Intrinsics.checkNotNull(owner);
                // ViewModelProvider returns the SearchViewModel already held in the owner's store,
                // if there is one. Hosts under the same owner therefore share one instance.
                return new ViewModelProvider(owner).get(SearchViewModel.class);
            }
        }
        this.viewModelLazy = kotlin.LazyKt.lazy(new ViewModelInitializer());
    }
}
