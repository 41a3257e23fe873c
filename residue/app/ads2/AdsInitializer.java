// Kept, not built: the lines cut from src/main/java/app/ads2/AdsInitializer.java (first commit) to make it compile:
// the ad SDK's own initialization, inlined; the built file calls MobileAds.initialize (the ad stand-in). They reach into library-internal classes that nothing here provides.

import adsinternal.AdapterCreator;
import adsinternal.AdsClientSingletons;
import adsinternal.AdsComponent;
import adsinternal.AdsFlag;
import adsinternal.AdsFlags;
import adsinternal.AdsUiHandler;
import adsinternal.InitializationCallback;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.k0_2;
import dynamic.RemoteObjectWrapper;
import helpers.InitCompleteNotifier;
import util.AdsLog;

        /**
         * Later callers take one of three paths depending on the state checked below.
         */
        final k0_2 manager = k0_2.a();
        /**
         * The whole decision runs under the lock on manager.b, so two concurrent callers cannot
         * both reach the setup branch.
         */
        synchronized (manager.b) {
            // While d is set, the listener is only queued in a. Once e is set, it is answered at
            // once with c(). Otherwise this call sets d, queues the listener and runs the setup.
            if (manager.d) {
                k0_2.a().a.add(listener);
            } else if (manager.e) {
                listener.onInitializationComplete(manager.c());
            } else {
                manager.d = true;
                k0_2.a().a.add(listener);
                // A null context throws IllegalArgumentException here, after d has already been
                // set and the listener queued.
                if (context == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The AdsComponent is created on first use and kept in its static instance
                    // field, so later calls reuse it.
                    if (AdsComponent.instance == null) {
                        AdsComponent.instance = new AdsComponent(12);
                    }
                    AdsComponent.instance.initialize(context, null);
                    manager.d(context);
                    // The callback, adapter creator and setup calls go to c in this order, before
                    // any flag is read.
                    manager.c.E2(new InitializationCallback(manager));
                    manager.c.P2(new AdapterCreator());
                    manager.c.b();
                    manager.c.d3(null, new RemoteObjectWrapper<>(null));
                    Objects.requireNonNull(manager.f);
                    Objects.requireNonNull(manager.f);
                    // The flags are loaded from the context before initializationFlag is looked up
                    // in the shared flag store.
                    AdsFlags.initialize(context);
                    AdsFlag<Boolean> initializationFlag = AdsFlags.initializationFlag;
                    // The immediate notice runs only when the flag is off and b() does not end in
                    // "0". Then g gets a new AdsComponent built on the manager, and the listener
                    // is posted to AdsUiHandler.handler rather than called inline.
                    if (!AdsClientSingletons.instance.flags.get(initializationFlag).booleanValue()
                            && !manager.b().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.g = new AdsComponent(manager);
                        AdsUiHandler.handler.post(new InitCompleteNotifier(manager, listener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException from any setup step is only logged, and d stays set, so
                    // later calls just queue their listeners.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
