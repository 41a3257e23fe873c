/*
 * Decides at construction whether data collection is on by default for one persistence key. A
 * value stored in preferences wins. Otherwise the manifest meta-data flag is used. True is the
 * default when neither holds a value or the package lookup fails. On API 24 and above the
 * preferences live in device-protected storage.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.content.ContextCompat;

import registrar.DeferredRegistrar;

/**
 * Holds whether data collection is enabled by default for a Firebase app, read from its
 * shared preferences or, when not stored there, from the manifest metadata.
 */
public class DataCollectionConfig {
    /**
     * The persistence key is appended to this prefix, giving one preferences file per key.
     */
    private static final String DATA_COLLECTION_PREFERENCES_NAME = "com.google.firebase.common.prefs:";

    public final SharedPreferences prefs;
    public final Context context;
    public final DeferredRegistrar publisher;

    /**
     * Set here only by the constructor; later changes to the preferences do not update it.
     */
    public boolean dataCollectionEnabled;

    public DataCollectionConfig( Context context, String persistenceKey, DeferredRegistrar publisher )
    {
        Context storageContext =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? ContextCompat.Api24Impl.createDeviceProtectedStorageContext( context )
                        : context;
        // The storage context replaces the caller's, so the package manager and the package name
        // are also read through it.
        this.context = storageContext;
        this.prefs =
                this.context.getSharedPreferences(DATA_COLLECTION_PREFERENCES_NAME + persistenceKey, Context.MODE_PRIVATE );
        this.publisher = publisher;
        // Must run after prefs and context are assigned, because the lookup reads both.
        this.dataCollectionEnabled = getDefaultDataCollectionConfiguration();
    }

    private boolean getDefaultDataCollectionConfiguration()
    {
        boolean firebaseDataCollectionDefaultEnabledPreviously =
                prefs.contains("firebase_data_collection_default_enabled" );
        if ( firebaseDataCollectionDefaultEnabledPreviously )
        {
            // The default true is never used here, since contains() has already confirmed the key.
            return prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        else
        {
            // Fall back to the value in the manifest metadata.
            try
            {
                PackageManager packageManager = this.context.getPackageManager();
                if ( packageManager != null )
                {
                    ApplicationInfo applicationInfo =
                            packageManager.getApplicationInfo(
                                    this.context.getPackageName(),PackageManager.GET_META_DATA);
                    if ( applicationInfo != null
                            && applicationInfo.metaData != null
                            && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled"))
                    {
                        // Bundle.getBoolean yields false if the key holds a non-boolean value.
                        return applicationInfo.metaData.getBoolean( "firebase_data_collection_default_enabled");
                    }
                }
            }
            catch ( PackageManager.NameNotFoundException e )
            {
                // Data collection then defaults to true.
            }

            // Reached when there is no package manager, no metadata, no such key, or the lookup
            // threw.
            return true;
        }
    }
}
