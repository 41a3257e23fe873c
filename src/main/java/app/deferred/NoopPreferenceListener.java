/*
 * Preference click listener that consumes every click without acting. It comes as two shared
 * instances whose constructor argument is not stored.
 */
package app.deferred;

import androidx.preference.Preference;

import app.settings.SettingsFragment;

public final class NoopPreferenceListener implements Preference.OnPreferenceClickListener {

    public static final NoopPreferenceListener DEFAULT = new NoopPreferenceListener(0);
    public static final NoopPreferenceListener ALTERNATE = new NoopPreferenceListener(1);

    public NoopPreferenceListener(int variant) {
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        int initialCount = SettingsFragment.initialCount;

        // Returning true stops the preference from launching its own intent.
        return true;
    }
}
