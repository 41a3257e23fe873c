/*
 * Generic callback contract whose single method h receives a non-null b4.a_2.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {

    void h(@RecentlyNonNull b4.a_2 adData);

}
