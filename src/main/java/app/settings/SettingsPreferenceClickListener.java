/*
 * A click listener shared by three settings entries, with the target picked by the index fixed at
 * construction. Index 0 opens SettingsIconActivity and index 1 opens HideAppListActivity. Any
 * other index opens SettingsSolleTixActivity. Each branch starts the activity from the fragment's
 * context, and every click is reported as handled.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.draritix.appsearch.nola.page.tornedor.HideAppListActivity;
import com.draritix.appsearch.nola.page.solletix.settings.SettingsSolleTixActivity;
import com.draritix.appsearch.nola.page.settings.icon.SettingsIconActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    /**
     * Only 0 and 1 have dedicated branches; negative or larger values all open
     * SettingsSolleTixActivity.
     */
    public final int index;

    public final SettingsFragment fragment;

    public SettingsPreferenceClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (index) {
            case 0:
                Fragment fragment = this.fragment;
                // Throws on a null fragment. requireContext then throws if the fragment is not
                // attached, so a click on a detached fragment throws instead of opening a screen.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                context.startActivity(new Intent(context, SettingsIconActivity.class));
                break;
            case 1:
                Fragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Context context3 = fragment3.requireContext();
                context3.startActivity(new Intent(context3, HideAppListActivity.class));
                break;
            default:
                Fragment fragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                Context context5 = fragment5.requireContext();
                context5.startActivity(new Intent(context5, SettingsSolleTixActivity.class));
                break;
        }

        // True tells the Preference framework the click was handled, so the preference's own
        // intent, if any, is not launched.
        return true;
    }
}
