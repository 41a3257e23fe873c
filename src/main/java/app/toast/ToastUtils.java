/*
 * Shows Android toasts from any thread. showToast applies the reserved mask to its arguments, then
 * calls displayToast directly on the main thread or, on other threads, wraps the values in a
 * ShowToastCoroutine for CoroutineLauncher. displayToast picks the message text and shows it with
 * the app context.
 */
package app.toast;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import app.support.ResourceUtils;

import app.util.coroutine.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import app.context.AppContextHolder;

public final class ToastUtils {

    /**
     * Bit 1 of reserved forces resource id 0, bit 2 text null and bit 4 duration 0
     * (Toast.LENGTH_SHORT). With resource id 0 the given text is shown.
     */
    public static void showToast(int messageResId, String messageText, int duration, int reserved) {
        // Example: reserved 5 sets bits 1 and 4, so resource id and duration become 0 while the
        // text stays, and displayToast shows that text with LENGTH_SHORT.
        int actualMessageResId = (reserved & 1) != 0 ? 0 : messageResId;
        String actualMessageText = (reserved & 2) != 0 ? null : messageText;
        int actualDuration = ((reserved & 4) != 0) ? 0 : duration;

        // A thread without a looper gets null here, which never equals the main looper, so it
        // takes the coroutine path.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            displayToast(actualMessageResId, actualMessageText, actualDuration);
        } else {
            ShowToastCoroutine coroutine = new ShowToastCoroutine(actualMessageResId, actualMessageText,
                    actualDuration, null);
            CoroutineLauncher.launch(coroutine);
        }
    }

    public static void displayToast(int messageResId, String messageText, int duration) {
        Context context = AppContextHolder.getAppContext();
        String finalMessage;
        // A non-zero resource id wins over messageText; with id 0, a null text shows an empty
        // toast.
        if (messageResId != 0) {
            finalMessage = ResourceUtils.getString(messageResId);
        } else {
            finalMessage = (messageText != null) ? messageText : "";
        }
        Toast.makeText(context, finalMessage, duration).show();
    }
}
