/*
 * A Preference built with default style attribute 0 whose binding adds nothing beyond the stock
 * Preference behavior, so it renders from its XML attributes and layout alone.
 */
package com.draritix.appsearch.nola.widgets.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public final class AppGridPreference extends Preference {
    public AppGridPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder preferenceViewHolder) {
        super.onBindViewHolder(preferenceViewHolder);
    }
}
