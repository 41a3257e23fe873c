package debug;

/** Debug switches; off in this build. */
public final class DebugFlags {
    /**
     * Not final, so it can be switched at run time.
     */
    public static boolean enabled = false;
}
