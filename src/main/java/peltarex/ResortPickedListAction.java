/*
 * Suspending function body that saves the view model's picked package list when run; it never
 * suspends, so the whole save happens during the invocation.
 */
package peltarex;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.solletix.preference.peltarex.PeltaRexViewModel$onResortPickedList$1", f = "PeltaRexViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResortPickedListAction extends SuspendLambda implements Function1<Object, Object> {
    public final PanelListViewModel viewModel;

    public ResortPickedListAction(PanelListViewModel peltaRexViewModel, Continuation<? super ResortPickedListAction> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = peltaRexViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        // A failed resumption result is rethrown before any saving is done.
        ResultKt.throwOnFailure(result);
        this.viewModel.savePickedPackages();
        return kotlin.Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object completion) {
        // Each call creates a fresh instance bound to the given continuation and runs its body at
        // once with Unit as the result, so preferences are written on the calling thread.
        return new ResortPickedListAction(this.viewModel, (Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
