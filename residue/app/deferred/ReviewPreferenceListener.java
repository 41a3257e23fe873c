// Kept, not built: the lines cut from src/main/java/app/deferred/ReviewPreferenceListener.java (first commit) to make it compile:
// Play review's launch flow, inlined; the built file calls ReviewManager.launchReviewFlow (the review stand-in). They reach into library-internal classes that nothing here provides.

import android.app.PendingIntent;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

            /**
             * The review UI runs in the wrapper activity, which gets the review's PendingIntent
             * under "confirmation_intent".
             */
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            PendingIntent pi = reviewInfo.a();

            intent.putExtra("confirmation_intent", pi);

            Window win = activity.getWindow();
            View decor = win.getDecorView();
            int sysVis = decor.getWindowSystemUiVisibility();
            // Passes the host window's system UI flags so the wrapper activity can match them.
            intent.putExtra("window_flags", sysVis);

            ResultHolder bridge = new ResultHolder(15);

            Handler handler = (Handler) manager.i;
            // Results are posted through the manager's handler into the holder's task.
            ResultReceiverBridge receiver = new ResultReceiverBridge(handler, bridge);

            /**
             * The receiver is put into the intent before startActivity, so the wrapper activity
             * can report back through it.
             */
            intent.putExtra("result_receiver", receiver);

            /**
             * startActivity returns at once; the result arrives later through the receiver.
             */
            activity.startActivity(intent);

            // The pending task is read and never used.
            Object field = bridge.task;
            Task task = (Task) field;
