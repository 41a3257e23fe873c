package app.deferred;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import app.util.coroutine.SharedPrefsUtil;
import app.util.DebugUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Review-flow completion handler: launches the review and remembers when it was shown.
 */
public final class ReviewPreferenceListener implements OnCompleteListener<ReviewInfo> {

    public final Object owner;
    public final Object target;

    public ReviewPreferenceListener(Activity activity, ReviewManager manager) {
        this.owner = activity;
        this.target = manager;
    }

    /**
     * Failed requests do nothing further, because the message built in that branch is discarded.
     */
    @Override
    public void onComplete(Task<ReviewInfo> request) {

        Activity activity = (Activity) this.owner;

        ReviewManager manager = (ReviewManager) target;

        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(request, "request");

        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            Intrinsics.checkNotNullExpressionValue(reviewInfo, "request.result");

            // The review screen is not started on a destroyed activity, and nothing is recorded
            // then.
            boolean isAlive = DebugUtils.isActivityAlive(activity);
            if (!isAlive) return;

            manager.launchReviewFlow(activity, reviewInfo);

            // Remember when the review prompt was last shown
            long millis = System.currentTimeMillis();
            String key1 = "key_rate_last_show_time";

            Intrinsics.checkNotNullParameter("key_rate_last_show_time", "key");
            SharedPreferences prefs = SharedPrefsUtil.getPreferences$default(null, 1);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong(key1, millis).apply();

        } else {
            Intrinsics.stringPlus("review request exception:", request);
        }
    }
}
