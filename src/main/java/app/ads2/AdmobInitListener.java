/*
 * Singleton callback passed to MobileAds.initialize. On completion it sets the shared AdsState
 * flag and then launches AdmobInitFinishSuspend on the main thread to broadcast the event.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.initialization.InitializationStatus;

import kotlin.jvm.internal.Intrinsics;

import app.util.coroutine.CoroutineLauncher;

public final class AdmobInitListener implements OnInitializationCompleteListener {
    public final static AdmobInitListener INSTANCE = new AdmobInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Set before the launch, so receivers of the broadcast already read AdsState.initialized
        // as true.
        AdsState.initialized = true;

        Intrinsics.checkNotNullExpressionValue(status, "status");
        Intrinsics.stringPlus("dispatchAdmobInitListener:", status);

        CoroutineLauncher.launchOnMain(new AdmobInitFinishSuspend(null));
    }
}
