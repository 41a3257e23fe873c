/*
 * Subclass of a_2 whose constructor takes the common ad request data plus a trailing gn adOptions
 * argument.
 */
package com.google.android.gms.ads.mediation;

import app.ads.gn;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * <p>
 * 广告请求数据类，另接收一个 {@link gn} 参数
 * </p>
 */
@ParametersAreNonnullByDefault
public class e_2 extends a_2 {

    /**
     * The first ten parameters line up positionally with the a_2 constructor arguments, and
     * adOptions comes last.
     */
    public e_2(
            Context context,
            String adUnitId,
            Bundle npaBundle,
            Bundle nonAdResponseParameters,
            boolean isTesting,
            Location location,
            int gender,
            int tagForChildDirectedTreatment,
            String contentUrl,
            String serverParameter,
            gn adOptions
    ) {
        // Forwards those ten arguments in order. Their positions, not their names, decide which
        // a_2 parameter each one fills.
        super(
                context,
                adUnitId,
                npaBundle,
                nonAdResponseParameters,
                isTesting,
                location,
                gender,
                tagForChildDirectedTreatment,
                contentUrl,
                serverParameter
        );
    }
}
