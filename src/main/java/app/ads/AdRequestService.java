/*
 * Binder contract for a mediation adapter service. It offers context initialization with an ad
 * unit and parameter bundles, and loads for banner, interstitial, rewarded, app-open, native and
 * rewarded-interstitial ads. Every load takes a callback plus a MediationAdapterListener. It also
 * answers version and view-state queries.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;

public interface AdRequestService extends IInterface {
    /**
     * The view arrives as an ObjectWrapper handle, like every view and context in this contract.
     */
    boolean canHandleRequest(wrapper.ObjectWrapper view);

    com.google.android.gms.internal.ads.e1_2 getSdkVersion();

    /**
     * Unlike the loads, initialization answers through a SignalsCallback.
     */
    void initializeWithContext(wrapper.ObjectWrapper context, String adUnit, Bundle serverParams, Bundle extras, AdSizeParcel adSize, SignalsCallback callback);

    void loadBannerAd(String adUnit, String params, AdRequestParcel request, wrapper.ObjectWrapper context, BannerAdCallback callback, MediationAdapterListener listener);

    void loadInterstitialAd(String adUnit, String params, AdRequestParcel request, wrapper.ObjectWrapper context, FullScreenAdCallback callback, MediationAdapterListener listener, AdSizeParcel adSize);

    /**
     * This is the only load taking a NativeAdOptionsParcel; the interstitial and app-open loads
     * take an AdSizeParcel instead.
     */
    void loadRewardedAd(String adUnit, String params, AdRequestParcel request, wrapper.ObjectWrapper context, RewardedAdCallback callback, MediationAdapterListener listener, NativeAdOptionsParcel options);

    boolean isViewAttached(wrapper.ObjectWrapper view);

    void setAppId(String appId);

    void loadAppOpenAd(String adUnit, String params, AdRequestParcel request, wrapper.ObjectWrapper context, FullScreenAdCallback callback, MediationAdapterListener listener, AdSizeParcel adSize);

    void loadNativeAd(String adUnit, String params, AdRequestParcel request, wrapper.ObjectWrapper context, BannerAdCallback callback, MediationAdapterListener listener);

    void loadRewardedInterstitialAd(String adUnit, String params, AdRequestParcel request, wrapper.ObjectWrapper context, RewardedInterstitialCallback callback, MediationAdapterListener listener);

    /**
     * Returns the same type as getSdkVersion.
     */
    com.google.android.gms.internal.ads.e1_2 getVersionInfo();

    VideoControllerInterface getMediationAdapter();

    /**
     * This load reports through a RewardedAdCallback, the same callback type as loadRewardedAd.
     */
    void loadNativeAdWithOptions(String adUnit, String params, AdRequestParcel request, wrapper.ObjectWrapper context, RewardedAdCallback callback, MediationAdapterListener listener);
}
