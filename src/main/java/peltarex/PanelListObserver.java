/*
 * One Observer class serving two value streams, picked by the kind passed at construction: kind 0
 * takes a list and submits it to the adapter of the activity's appListPresenter, and any other
 * kind takes a Boolean and renders it on the activity's pickedListPresenter.
 */
package peltarex;

import androidx.fragment.app.RenderState;
import androidx.lifecycle.Observer;

import com.draritix.appsearch.nola.page.solletix.preference.peltarex.PeltaRexActivity;

import app.panel.picker.PanelAppAdapter;
import app.panel.picker.PeltaRexController;
import app.panel.picker.PeltaRexView;

import ui.list.DiffListAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PanelListObserver implements Observer {

    /**
     * Fixed in the constructor; only 0 is special-cased, and every other value takes the Boolean
     * branch.
     */
    public final int kind;

    public final PeltaRexActivity activity;

    public PanelListObserver(PeltaRexActivity activity, int kind) {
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
                PeltaRexController peltaRexController = peltaRexActivity.appListPresenter;
                // The presenter must be assigned before the first value arrives; otherwise this
                // throws UninitializedPropertyAccessException.
                if (peltaRexController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appListPresenter");
                    throw null;
                }
                // A null list is ignored, so the adapter keeps showing its previous contents.
                if (list != null) {
                    DiffListAdapter.submitList((PanelAppAdapter) peltaRexController.adapter.getValue(), list, null, 2, null);
                    return;
                }
                return;
            default:
                PeltaRexActivity peltaRexActivity2 = this.activity;
                Boolean bool = (Boolean) value;
                Intrinsics.checkNotNullParameter(peltaRexActivity2, "this$0");
                PeltaRexView peltaRexView = peltaRexActivity2.pickedListPresenter;
                if (peltaRexView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pickedListPresenter");
                    throw null;
                }
                // Only the Boolean slot of the state is filled; the list and the other flag are
                // passed as null.
                peltaRexView.render(new RenderState((List) null, bool, (Boolean) null, 5));
                return;
        }
    }
}
