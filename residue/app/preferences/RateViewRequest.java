// Kept, not built: the lines cut from src/main/java/app/preferences/RateViewRequest.java (first commit) to make it compile:
// Play review's request flow, inlined; the built file calls ReviewManager.requestReviewFlow (the review stand-in). They reach into library-internal classes that nothing here provides.

import android.content.ComponentName;
import androidx.appcompat.widget.z_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

        z_2 reviewManager = new z_2(new r6.g_2(reviewContext));
        r6.g_2 managerImpl = (r6.g_2) reviewManager.h;
        f2.a0_2 logger = r6.g_2.c;
        logger.b(4, "requestInAppReview (%s)", new Object[]{managerImpl.b});
        t6.h_2 reviewFlowTask;
        // When managerImpl.a is null, the task is created already failed with r6.d_2. Both
        // branches therefore end with a task that the listener below is attached to in the same
        // way.
        if (managerImpl.a == null) {
            // With no usable service, the error is logged and no request is sent.
            logger.b(6, "Play Store app is either not installed or not the official version", new Object[0]);
            r6.d_2 error = new r6.d_2();
            reviewFlowTask = new t6.h_2<>();
            reviewFlowTask.b(error);
        } else {
            // The same source object is passed twice to r6.e_2. Its i field is read back as the
            // flow task right after the request is handed over.
            o8.d_2 source = new o8.d_2(15);
            managerImpl.a.a(new r6.e_2(managerImpl, source, source));
            reviewFlowTask = (t6.h_2) source.i;
        }
