/*
 * Tracks the most recently created or resumed activity of this type in a static weak reference, so
 * other code can reach it without keeping it alive. onCreate and onResume both overwrite the
 * reference, and onDestroy clears it only if it still points at the activity being destroyed.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public class ForegroundActivity extends AppCompatActivity {
    /**
     * Held weakly so a destroyed activity can still be garbage collected; it is null until the
     * first onCreate.
     */
    public static WeakReference<ForegroundActivity> currentRef;

    /**
     * Returns null both when nothing has been recorded and when the referent has been collected.
     */
    public static final ForegroundActivity current() {
        WeakReference<ForegroundActivity> weakReference = currentRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        Context context = newBase;
        Intrinsics.checkNotNullParameter(context, "context");
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentRef = new WeakReference<>(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WeakReference<ForegroundActivity> weakReference = currentRef;
        // Checking the referent first keeps a newer activity's reference when an older activity is
        // destroyed after it.
        if (Intrinsics.areEqual(weakReference == null ? null : weakReference.get(), this)) {
            currentRef = null;
        }
    }

    @Override
    public void onResume() {
        currentRef = new WeakReference<>(this);
        super.onResume();
    }
}
