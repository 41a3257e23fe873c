/*
 * Holds no state; the constructor takes a core and stores nothing.
 */
package app.crashlytics;

import core.CrashlyticsCore;

public class CrashlyticsCoreHandle
{

    public CrashlyticsCoreHandle( CrashlyticsCore core )
    {
    }
}
