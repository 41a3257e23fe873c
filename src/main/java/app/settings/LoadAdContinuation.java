/*
 * The continuation object for SettingsAdBannerPresenter.loadAd. loadAd stores its saved state in
 * these fields across its suspension. When resumed, this object records the result, flags the
 * label and passes itself back to loadAd.
 */
package app.settings;

import com.draritix.appsearch.nola.page.settings.SettingsAdBannerPresenter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * 加载广告时会调用这个协程
 */
@DebugMetadata(
        c = "com.draritix.appsearch.nola.page.settings.SettingsAdBannerPresenter",
        f = "SettingsAdBannerPresenter.kt",
        l = {31},
        m = "loadAd"
)
public final class LoadAdContinuation extends ContinuationImpl {

    public Object first;

    public Object result;

    // This is the step index used by loadAd. invokeSuspend sets its top bit on every resume.
    public int label;

    public final SettingsAdBannerPresenter presenter;

    public LoadAdContinuation(SettingsAdBannerPresenter presenter, Continuation<? super LoadAdContinuation> completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 设置最高位，表示这是一次恢复调用
        int flaggedLabel = label | Integer.MIN_VALUE;
        label = flaggedLabel;

        // The outcome of loadAd, either a final value or a suspension marker, is handed straight
        // back to the caller.
        Object outcome = SettingsAdBannerPresenter.loadAd(presenter, this);
        return outcome;
    }
}
