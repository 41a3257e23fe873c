/*
 * Process-wide ad state: a flag set once the ad SDK reports it is initialized, and a mutable list
 * of AdConfig entries.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.List;

public final class AdsState {
    public static final AdsState INSTANCE = new AdsState();

    public static boolean initialized;

    public static final List<AdConfig> adConfigs = new ArrayList<>();
}
