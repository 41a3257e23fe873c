package app.ads2;

import adsinternal.AdapterCreator;
import adsinternal.AdsClientSingletons;
import adsinternal.AdsComponent;
import adsinternal.AdsFlag;
import adsinternal.AdsFlags;
import adsinternal.AdsUiHandler;
import adsinternal.InitializationCallback;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.k0_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import dynamic.RemoteObjectWrapper;

import kotlin.jvm.functions.Function1;

import helpers.InitCompleteNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.support.CoroutineUtilsKt;

import util.AdsLog;
import kotlin.collections.CollectionsKt;

/**
 * Starts SDK initialization once and registers the shared listener in every case.
 */
@DebugMetadata(c = "com.draritix.ads.Ads$init$2", f = "Ads.kt", l = {}, m = "invokeSuspend")
public final class AdsInitializer extends SuspendLambda implements Function1 {

    public final Context context;
    public final String identifier;

    public AdsInitializer(Context context, String str, Continuation<? super AdsInitializer> continuation) {
        super(1, (Continuation) continuation);
        this.context = context;
        this.identifier = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtilsKt.throwOnFailure(obj);
        final Context context = this.context;
        AdmobInitListener listener = AdmobInitListener.INSTANCE;
        final k0_2 manager = k0_2.a();
        // The whole state check and the start run under the manager's lock, so concurrent calls
        // cannot start initialization twice.
        synchronized (manager.b) {
            // While a start is already in progress, the listener is only queued.
            if (manager.d) {
                k0_2.a().a.add(listener);
            } else if (manager.e) {
                // Once initialization has completed, the listener is called right away with the
                // stored status.
                listener.onInitializationComplete(manager.c());
            } else {
                // The in-progress flag is set before the work starts, so a reentrant call only
                // queues its listener.
                manager.d = true;
                k0_2.a().a.add(listener);
                if (context == null) {
                    // A null context throws here, after the flag is already set and the listener
                    // is already queued.
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (AdsComponent.instance == null) {
                        AdsComponent.instance = new AdsComponent(12);
                    }
                    AdsComponent.instance.initialize(context, null);
                    manager.d(context);
                    manager.c.E2(new InitializationCallback(manager));
                    manager.c.P2(new AdapterCreator());
                    manager.c.b();
                    manager.c.d3(null, new RemoteObjectWrapper<>(null));
                    Objects.requireNonNull(manager.f);
                    Objects.requireNonNull(manager.f);
                    AdsFlags.initialize(context);
                    AdsFlag<Boolean> initializationFlag = AdsFlags.initializationFlag;
                    // When the flag is off and the manager string does not end in "0", completion
                    // is posted to the UI handler instead of waiting for the callback.
                    if (!AdsClientSingletons.instance.flags.get(initializationFlag).booleanValue()
                            && !manager.b().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.g = new AdsComponent(manager);
                        AdsUiHandler.handler.post(new InitCompleteNotifier(manager, listener));
                    }
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // The identifier is copied into a local list that is never kept, so this branch has no
        // lasting effect.
        String str = this.identifier;
        if (str != null) {
            ArrayList arrayList = new ArrayList<>();
            List list = CollectionsKt.listOf(str);
            arrayList.clear();
            arrayList.addAll(list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        AdsInitializer initializer = new AdsInitializer(context, identifier, continuation);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }
}
