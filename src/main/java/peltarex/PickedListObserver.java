/*
 * One Observer class that feeds the activity's pickedListPresenter from two streams chosen by
 * kind: kind 0 renders a list of apps, and any other kind renders a Boolean, each as a state with
 * only that one field filled.
 */
package peltarex;

import androidx.fragment.app.RenderState;
import androidx.lifecycle.Observer;

import com.draritix.appsearch.nola.page.solletix.preference.peltarex.PeltaRexActivity;

import app.panel.picker.PeltaRexView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PickedListObserver implements Observer {

    public final int kind;

    public final PeltaRexActivity activity;

    public PickedListObserver(PeltaRexActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                PeltaRexActivity peltaRexActivity = this.activity;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(peltaRexActivity, "this$0");
                // Both branches require pickedListPresenter to be assigned before values arrive;
                // otherwise UninitializedPropertyAccessException is thrown.
                PeltaRexView peltaRexView = peltaRexActivity.pickedListPresenter;
                if (peltaRexView != null) {
                    // Unlike PanelListObserver, a null list is not filtered out and is passed to
                    // render as it is.
                    peltaRexView.render(new RenderState(list, (Boolean) null, (Boolean) null, 6));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pickedListPresenter");
                    throw null;
                }
            default:
                PeltaRexActivity peltaRexActivity2 = this.activity;
                Boolean bool = (Boolean) value;
                Intrinsics.checkNotNullParameter(peltaRexActivity2, "this$0");
                PeltaRexView peltaRexView2 = peltaRexActivity2.pickedListPresenter;
                if (peltaRexView2 != null) {
                    // The Boolean goes into the third slot of the state, while PanelListObserver
                    // puts its Boolean into the second.
                    peltaRexView2.render(new RenderState((List) null, (Boolean) null, bool, 3));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pickedListPresenter");
                    throw null;
                }
        }
    }
}
