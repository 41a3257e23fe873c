/*
 * Subclass of a_2 whose constructor takes the common ad request data plus a b4.e_2 adOptions
 * argument.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Under this annotation, every parameter counts as non-null by default for tooling, including
 * location and adOptions, which carry no explicit annotation.
 */
@ParametersAreNonnullByDefault
public class c_2 extends a_2 {

    public c_2(
            @RecentlyNonNull Context context,
            @RecentlyNonNull String adUnitId,
            @RecentlyNonNull Bundle nonAdResponseParameters,
            @RecentlyNonNull Bundle adResponseParameters,
            boolean isTesting,
            Location location,
            int gender,
            int tagForChildDirectedTreatment,
            @RecentlyNonNull String contentUrl,
            b4.e_2 adOptions,
            @RecentlyNonNull String serverParameter) {

        // Passes the other ten arguments to the a_2 constructor in the same order they were
        // received.
        super(
                context,
                adUnitId,
                nonAdResponseParameters,
                adResponseParameters,
                isTesting,
                location,
                gender,
                tagForChildDirectedTreatment,
                contentUrl,
                serverParameter);
    }

}
