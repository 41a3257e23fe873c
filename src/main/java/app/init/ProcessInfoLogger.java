package app.init;

import android.content.Context;

import helpers.StringBuilders;

/**
 * Builds a tag from the current process ids; the result is not used.
 */
public final class ProcessInfoLogger {
    static {
        // The string is built from the current uid and pid, but nothing is stored or logged, so
        // this block has no lasting effect.
        String str = String.valueOf(StringBuilders.build(39, "UID: [", android.os.Process.myUid(), "]  PID: [",
                android.os.Process.myPid()).append("] ").toString());
        if ("SplitInstallInfoProvider".length() != 0) {
            // String.concat returns a new string, and the result is dropped here.
            str.concat("SplitInstallInfoProvider");
        }
    }

    public ProcessInfoLogger(Context context) {
        // The package name is read and then thrown away.
        context.getPackageName();
    }
}
