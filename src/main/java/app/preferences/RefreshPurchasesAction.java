/*
 * Coroutine block that asks the BillingManager singleton to refresh purchases and returns Unit.
 * invoke makes the same call directly with a Unit result instead of going through invokeSuspend,
 * so both entry points do the same work.
 */
package app.preferences;

import billing.BillingManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.draritix.appsearch.nola.utils.PremiumUtilsKt$refreshPurchases$1", f = "PremiumUtils.kt", l = {}, m = "invokeSuspend")
public final class RefreshPurchasesAction extends SuspendLambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        new RefreshPurchasesAction(continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        BillingManager.Companion.getInstance().refreshPurchases();
        return unit;
    }

    public RefreshPurchasesAction(Continuation<? super RefreshPurchasesAction> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before billing is touched.
        ResultKt.throwOnFailure(obj);
        BillingManager.Companion.getInstance().refreshPurchases();
        return Unit.INSTANCE;
    }
}
