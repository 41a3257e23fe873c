package app.deferred;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.z_2;
import androidx.preference.Preference;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import app.tasks.Task;

import app.util.coroutine.CoroutineLauncher;
import app.common.SharedPrefsUtils;
import app.review.ResultHolder;
import app.review.ResultReceiverBridge;
import app.settings.PremiumGate;
import app.settings.SettingsFragment;
import app.util.DebugUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings click listener and review-flow completion handler. Which one applies depends on the
 * constructor used.
 */
public final class ReviewPreferenceListener implements Preference.OnPreferenceClickListener {

    public final Object owner;
    public final Object target;

    public ReviewPreferenceListener(SettingsFragment fragment, Preference pref) {
        this.owner = fragment;
        this.target = pref;
    }

    public ReviewPreferenceListener(Activity activity, z_2 manager) {
        this.owner = activity;
        this.target = manager;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // Valid only for the fragment constructor.
        SettingsFragment fragment = (SettingsFragment) owner;

        Preference pref = (Preference) target;

        int initialCount = SettingsFragment.initialCount;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(pref, "$this_apply");

        PremiumGate gate = new PremiumGate(fragment, pref, null);

        // Handles the click by launching the premium gate coroutine and returning true.
        CoroutineLauncher.launch(gate);

        return true;
    }

    /**
     * Valid only for the activity constructor. Failed requests do nothing further, because the
     * message built in that branch is discarded.
     */
    public void onReviewRequestComplete(Task request) {

        Activity activity = (Activity) this.owner;

        z_2 manager = (z_2) target;

        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(request, "request");

        if (request.isSuccessful()) {
            Object result = request.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");

            ReviewInfo reviewInfo = (ReviewInfo) result;

            // The review screen is not started on a destroyed activity, and nothing is recorded
            // then.
            boolean isAlive = DebugUtils.isActivityAlive(activity);
            if (!isAlive) return;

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

            intent.putExtra("result_receiver", receiver);

            activity.startActivity(intent);

            // The pending task is read and never used.
            Object field = bridge.task;
            Task task = (Task) field;

            // Remember when the review prompt was last shown
            long millis = System.currentTimeMillis();
            String key1 = "key_rate_last_show_time";

            Intrinsics.checkNotNullParameter("key_rate_last_show_time", "key");
            SharedPreferences prefs = SharedPrefsUtils.getPrefs(null, 1);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong(key1, millis).apply();

        } else {
            Intrinsics.stringPlus("review request exception:", request);
        }
    }
}
