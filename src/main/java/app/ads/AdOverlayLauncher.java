/*
 * Links a pending overlay-info future to overlay display. showAdOverlay waits on the future and
 * launches the overlay it yields. A JavaScript engine failure hands a JsEngineException to the
 * same future's b method.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class AdOverlayLauncher implements AdOverlayPresenter,JsEngineCallback{
    public final com.google.android.gms.internal.ads.z1_2 overlayInfoFuture;

    /**
     * Both branches store the future the same way, so the int argument has no effect.
     */
    public AdOverlayLauncher(com.google.android.gms.internal.ads.z1_2 future, int i){
        if(i!=1){
            this.overlayInfoFuture = future;
            return;
        }
        this.overlayInfoFuture = future;

    }

    @Override
    public void showAdOverlay(boolean hasFocus, Context context) {
        com.google.android.gms.internal.ads.z1_2 future = this.overlayInfoFuture;
        try {
            AdOverlayController overlayController = runtime.AdsRuntime.instance.overlayController;
            // get() blocks until the future completes. If the thread is interrupted, the interrupt
            // flag is set again and no overlay is launched. Any other exception is swallowed with
            // nothing shown.
            AdOverlayInfoParcel adOverlayInfoParcel = (AdOverlayInfoParcel) future.get();
            AdOverlayController.launchOverlay(context, adOverlayInfoParcel, true);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onJsEngineFailed() {
        overlayInfoFuture.b(new JsEngineException("Cannot get Javascript Engine"));
    }
}
