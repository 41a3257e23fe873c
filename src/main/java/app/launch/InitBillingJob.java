/*
 * Coroutine body that sets up billing: it stores a public key in BillingConfig, gets the shared
 * BillingDataSource (built on first use from the application, GlobalScope and the product id
 * lists), publishes it through BillingConfig, then launches PremiumInitJob. It has no suspension
 * points, so one call to invokeSuspend runs it to the end.
 */
package app.launch;

import app.billing.BillingConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.preferences.PremiumInitJob;
import kotlinx.coroutines.GlobalScope;
import app.support.CoroutineUtilsKt;
import kotlinx.coroutines.BuildersKt;
import com.draritix.appsearch.nola.Application;
import com.draritix.billing.BillingDataSource;

@DebugMetadata(c = "com.draritix.appsearch.nola.manager.LaunchManager$initBilling$1", f = "LaunchManager.kt", l = {}, m = "invokeSuspend")
public final class InitBillingJob extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    // Captured application; create and invoke pass it to each new instance, and it becomes the
    // data source's context.
    public final Application $application;

    public InitBillingJob(Application application, Continuation<? super InitBillingJob> continuation) {
        super(1, (Continuation) continuation);
        this.$application = application;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) new InitBillingJob(this.$application, (Continuation) completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> obj) {
        return new InitBillingJob(this.$application, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtilsKt.throwOnFailure(obj);
        BillingConfig billingConfig = BillingConfig.INSTANCE;
        Application application = this.$application;
        // Only in-app products are registered; the subscription and auto-consume lists below are
        // empty.
        String[] inAppSkus = {"premium1.promo1", "premium1"};
        String[] subscriptionSkus = new String[0];
        String[] autoConsumeSkus = new String[0];
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter("YOUR_PLAY_LICENSE_PUBLIC_KEY", "publicKey");
        Intrinsics.checkNotNullParameter("YOUR_PLAY_LICENSE_PUBLIC_KEY", "<set-?>");
        // Stored before the data source is obtained, so code started later can read it from
        // BillingConfig.
        BillingConfig.publicKey = "YOUR_PLAY_LICENSE_PUBLIC_KEY";
        BillingDataSource.Companion companion = BillingDataSource.Companion;
        GlobalScope scope = GlobalScope.INSTANCE;
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(scope, "defaultScope");
        // Double-checked creation of the shared billing data source.
        BillingDataSource instance = BillingDataSource.instance;
        // The second check under the companion lock keeps racing callers to one instance; once it
        // exists, this job's application and product lists are not used.
        if (instance == null) {
            synchronized (companion) {
                instance = BillingDataSource.instance;
                if (instance == null) {
                    instance = BillingDataSource.instance = new BillingDataSource(application, scope, inAppSkus, subscriptionSkus, autoConsumeSkus);
                }
            }
        }
        BillingConfig.billingDataSource = instance;
        // Not awaited: this body returns Unit while PremiumInitJob may still be running on
        // GlobalScope.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PremiumInitJob(null));
        return Unit.INSTANCE;
    }
}
