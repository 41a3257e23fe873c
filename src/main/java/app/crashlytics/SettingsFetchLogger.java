package app.crashlytics;

import android.util.Log;

import tasks.OnCompleteHandler;
import tasks.Task;

/**
 * {@link tasks.OnCompleteHandler} that logs an error when the settings fetch task fails.
 */
public class SettingsFetchLogger implements OnCompleteHandler<Void, Object> {

    /**
     * Returns null on success and failure alike; only a failure is logged, with the task's
     * exception.
     */
    @Override
    public Object onComplete( Task<Void> task )
    {
        if ( task.isSuccessful() ) {
            return null;
        } else {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
            return null;
        }
    }
}
