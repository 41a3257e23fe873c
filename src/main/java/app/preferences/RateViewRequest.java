/*
 * Does its work on each invoke, creating a new ReviewManager and a new review-flow request every
 * time. Repeated calls therefore issue repeated requests. The outcome reaches the listener, not
 * the caller, which only gets Unit.
 */
package app.preferences;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.deferred.ReviewPreferenceListener;

/**
 * Requests a review flow from the Play Core review API and hands the resulting task to
 * ReviewPreferenceListener.
 */
public final class RateViewRequest extends Lambda implements Function0 {
    /**
     * Used as the fallback context for the manager and as the activity handed to the listener.
     */
    public final Activity activity;

    @Override
    public Object invoke() {
        // Uses the application context when there is one; a null application context falls back to
        // the activity.
        Context context = activity;
        Context applicationContext = context.getApplicationContext();
        Context reviewContext = applicationContext != null ? applicationContext : context;
        ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
        Task<ReviewInfo> reviewFlowTask = reviewManager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(reviewFlowTask, "manager.requestReviewFlow()");
        Activity activity = this.activity;
        // addOnCompleteListener calls the listener on both success and failure. The listener gets
        // the same manager that made the request.
        reviewFlowTask.addOnCompleteListener(new ReviewPreferenceListener(activity, reviewManager));
        return Unit.INSTANCE;
    }

    public RateViewRequest(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
