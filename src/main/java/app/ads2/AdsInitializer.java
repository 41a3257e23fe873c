/*
 * Coroutine body that starts the Google Mobile Ads SDK with the stored context and registers
 * AdmobInitListener. On completion that listener sets AdsState.initialized and broadcasts a
 * notice. When the identifier is non-null, the body places it into a one-element list. invoke
 * copies the context and identifier into a new instance bound to the continuation and runs its
 * body directly, as nothing in it suspends.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.draritix.ads.Ads$init$2", f = "Ads.kt", l = {}, m = "invokeSuspend")
public final class AdsInitializer extends SuspendLambda implements Function1<Object, Object> {

    public final Context context;
    public final String identifier;

    public AdsInitializer(Context context, String identifier, Continuation<? super AdsInitializer> continuation) {
        super(1, (Continuation) continuation);
        this.context = context;
        this.identifier = identifier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final Context context = this.context;
        AdmobInitListener listener = AdmobInitListener.INSTANCE;
        // initialize returns before the SDK is ready; readiness is reported later through the
        // listener, not by this call returning.
        MobileAds.initialize(context, listener);
        String identifier = this.identifier;
        // A null identifier skips the list step; a non-null one yields a list of exactly one
        // entry.
        if (identifier != null) {
            ArrayList identifiers = new ArrayList<>();
            List list = CollectionsKt.listOf(identifier);
            identifiers.clear();
            identifiers.addAll(list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object completion) {
        Continuation continuation = (Continuation) completion;
        AdsInitializer initializer = new AdsInitializer(context, identifier, continuation);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }
}
