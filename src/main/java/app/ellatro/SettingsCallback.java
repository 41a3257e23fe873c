/*
 * Refreshes the settings controller's layout on every state change; the enabled argument is
 * unused, since updateLayout reads IxvoVanState itself.
 */
package app.ellatro;

import app.edgestate.IxvoVanStateListener;

public final class SettingsCallback implements IxvoVanStateListener {
    public final IxvoVanSettingsController owner;

    @Override
    public void onChanged(boolean enabled) {
        this.owner.updateLayout();
    }

    public SettingsCallback(IxvoVanSettingsController owner) {
        this.owner = owner;
    }

}
