/*
 * A callback that receives whether a native ad loaded and updates the presenter's container to
 * match. On success the container is emptied, given the ad view, and an ad-bind event is logged
 * with no parameters. On failure the container is only emptied. Nothing happens when the
 * container's context is not reported alive.
 */
package app.settings;

import analytics.EventLogger;

import kotlin.jvm.functions.Function1;

import app.util.DebugUtils;

import com.draritix.ads.admob.adview.AdmobNativeAdView;
import com.draritix.appsearch.nola.page.settings.SettingsAdBannerPresenter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AdLoadCallbackListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SettingsAdBannerPresenter presenter;
    public final AdmobNativeAdView adView;

    public AdLoadCallbackListener(SettingsAdBannerPresenter presenter, AdmobNativeAdView adView) {
        super(1);
        this.presenter = presenter;
        this.adView = adView;
    }

    @Override
    public Unit invoke(Boolean value) {
        invoke(value.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean isLoadSuccess) {
        String message = Intrinsics.stringPlus("AdLoadCallbackListener admob ad isLoadSuccess:", isLoadSuccess);

        // Views are touched only when DebugUtils.isActivityAlive accepts the container's context.
        if (DebugUtils.isActivityAlive(presenter.container.getContext())) {
            if (isLoadSuccess) {
                // Clearing first leaves the ad view as the container's only child.
                presenter.container.removeAllViews();
                presenter.container.addView(this.adView);
                EventLogger.logEvent("ad_home_bind", kotlin.collections.MapsKt.emptyMap());
            } else {
                presenter.container.removeAllViews();
            }
        }

    }
}
