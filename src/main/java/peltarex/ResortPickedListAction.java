package peltarex;

import app.support.m_2;

import rb.d_2;

import tb.e_2;
import tb.h_2;

import app.function.l_2;

/**
 * Suspend body run after the picked list is reordered; all it does is persist pickedList as it
 * stands now.
 */
@e_2(c = "com.draritix.appsearch.nola.page.solletix.preference.peltarex.PeltaRexViewModel$onResortPickedList$1", f = "PeltaRexViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResortPickedListAction extends h_2 implements l_2 {
    public final PanelListViewModel $viewModel;

    public ResortPickedListAction(PanelListViewModel peltaRexViewModel, d_2<? super ResortPickedListAction> continuation) {
        super(1, (d_2) continuation);
        this.$viewModel = peltaRexViewModel;
    }

    @Override // tb.h_2
    public final Object s(Object $result) {
        m_2.f($result);
        // Saving the whole list also saves the new order, because the stored value keeps list
        // order.
        this.$viewModel.savePickedPackages();
        return pb.l_2.a;
    }

    @Override // zb.l_2
    public Object n(Object obj) {
        return new ResortPickedListAction(this.$viewModel, (d_2) obj).s(pb.l_2.a);
    }
}
