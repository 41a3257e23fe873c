/*
 * Immutable value holding an ad unit id and an AdChoices placement code, with equality and hashing
 * over both fields. The three-argument constructor treats bit 2 of a mask as "use the default".
 * The two-argument constructor stores the placement as given.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {

    public final String id;

    public final int adChoicesPlacement;

    /**
     * Uses placement 1 when bit 2 of the mask marks the placement as defaulted.
     */
    public AdConfig(String id, int adChoicesPlacement, int defaultsMask) {
        // Example: a mask of 2 or 3 gives placement 1 whatever was passed, while a mask of 0 or 1
        // keeps the passed value.
        int placement = (defaultsMask & 2) != 0 ? 1 : adChoicesPlacement;
        this.id = id;
        this.adChoicesPlacement = placement;
    }

    public AdConfig(String id, int adChoicesPlacement) {
        this.id = id;
        this.adChoicesPlacement = adChoicesPlacement;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdConfig)) {
            return false;
        }
        AdConfig adConfig = (AdConfig) obj;
        if (!Intrinsics.areEqual(this.id, adConfig.id)) {
            return false;
        }
        return this.adChoicesPlacement == adConfig.adChoicesPlacement;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal configs hash alike; id must be non-null
        // here.
        return (this.id.hashCode() * 31) + this.adChoicesPlacement;
    }

    @Override
    public String toString() {
        return new StringBuilder("AdConfig(id=").append(this.id).append(", adChoicesPlacement=")
                .append(this.adChoicesPlacement).append(')').toString();
    }
}
