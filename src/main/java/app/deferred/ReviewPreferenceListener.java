/*
 * Serves two unrelated callbacks, chosen by the constructor used. A settings preference click
 * launches a premium-gate coroutine for the fragment and preference. Completion of an in-app
 * review request starts the review flow and stores when it was shown. Both fields are untyped and
 * cast inside each callback, so an instance built for one use throws ClassCastException if it
 * receives the other callback.
 */
package app.deferred;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.Preference;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import app.util.coroutine.CoroutineLauncher;
import app.util.coroutine.SharedPrefsUtil;
import app.settings.PremiumGateKt;
import app.settings.SettingsFragment;
import app.util.DebugUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewPreferenceListener implements Preference.OnPreferenceClickListener, OnCompleteListener<ReviewInfo> {

    public final Object owner;
    public final Object target;

    public ReviewPreferenceListener(SettingsFragment fragment, Preference pref) {
        this.owner = fragment;
        this.target = pref;
    }

    public ReviewPreferenceListener(Activity activity, ReviewManager manager) {
        this.owner = activity;
        this.target = manager;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        SettingsFragment fragment = (SettingsFragment) owner;

        Preference pref = (Preference) target;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(pref, "$this_apply");

        // The gate runs as a suspend call inside a launched coroutine, so the click returns true
        // before the gate finishes.
        CoroutineLauncher.launch(continuation -> PremiumGateKt.premiumGate(fragment, pref, continuation));

        return true;
    }

    @Override
    public void onComplete(Task<ReviewInfo> request) {

        Activity activity = (Activity) this.owner;

        ReviewManager manager = (ReviewManager) target;

        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(request, "request");

        if (request.isSuccessful()) {
            Object result = request.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");

            ReviewInfo reviewInfo = (ReviewInfo) result;

            // The review flow starts only if the owner is a live activity. Otherwise the method
            // returns without recording a show time.
            boolean isAlive = DebugUtils.isActivityAlive(activity);
            if (!isAlive) return;

            manager.launchReviewFlow(activity, reviewInfo);

            // Remember when the review prompt was last shown
            long millis = System.currentTimeMillis();
            String lastShowKey = "key_rate_last_show_time";

            Intrinsics.checkNotNullParameter("key_rate_last_show_time", "key");
            // The timestamp is written through apply, so the write happens asynchronously, into
            // the preferences returned by the helper's default overload.
            SharedPreferences prefs = SharedPrefsUtil.getPreferences$default(null, 1);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong(lastShowKey, millis).apply();

        } else {
            Intrinsics.stringPlus("review request exception:", request);
        }
    }
}
