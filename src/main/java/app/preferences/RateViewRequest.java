package app.preferences;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

import androidx.appcompat.widget.z_2;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.deferred.ReviewPreferenceListener;

/**
 * Requests a review flow from the Play Core review API and hands the resulting task to
 * ReviewPreferenceListener on the executor t6.d_2.a.
 */
public final class RateViewRequest extends Lambda implements Function0 {
    public final Activity activity;

    @Override
    public Object invoke() {
        Context context = activity;
        int wrapperMarker = PlayCoreDialogWrapperActivity.i;
        d.b_2.b(context.getPackageManager(),
                new ComponentName(context.getPackageName(),
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
        Context applicationContext = context.getApplicationContext();
        // The application context is preferred, so the manager built below does not hold the
        // activity. The activity is only a fallback when getApplicationContext returns null.
        Context reviewContext = applicationContext != null ? applicationContext : context;
        z_2 reviewManager = new z_2(new r6.g_2(reviewContext));
        r6.g_2 managerImpl = (r6.g_2) reviewManager.h;
        f2.a0_2 logger = r6.g_2.c;
        logger.b(4, "requestInAppReview (%s)", new Object[]{managerImpl.b});
        t6.h_2 reviewFlowTask;
        // When managerImpl.a is null, the task is created already failed with r6.d_2. Both
        // branches therefore end with a task that the listener below is attached to in the same
        // way.
        if (managerImpl.a == null) {
            logger.b(6, "Play Store app is either not installed or not the official version", new Object[0]);
            r6.d_2 error = new r6.d_2();
            reviewFlowTask = new t6.h_2<>();
            reviewFlowTask.b(error);
        } else {
            o8.d_2 source = new o8.d_2(15);
            managerImpl.a.a(new r6.e_2(managerImpl, source, source));
            reviewFlowTask = (t6.h_2) source.i;
        }
        Intrinsics.checkNotNullExpressionValue(reviewFlowTask, "manager.requestReviewFlow()");
        Activity activity = this.activity;
        // The listener gets the activity and the same reviewManager that produced the task.
        ReviewPreferenceListener listener = new ReviewPreferenceListener(activity, reviewManager);
        Executor executor = t6.d_2.a;
        reviewFlowTask.b.a(new t6.e_2<>(executor, listener));
        reviewFlowTask.c();
        return Unit.INSTANCE;
    }

    public RateViewRequest(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
