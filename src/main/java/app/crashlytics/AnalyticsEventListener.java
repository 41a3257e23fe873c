/*
 * Routes each analytics event from the hub to one of two connectors. The event's extras must hold
 * a "name" string, and its "params" bundle (or an empty one) is what gets forwarded.
 */
package app.crashlytics;

import android.os.Bundle;
import android.util.Log;

import analytics.AnalyticsConnector;

import measurement.AnalyticsHub.AnalyticsListener;

import java.util.Locale;

/** Listener for Analytics events. */
public class AnalyticsEventListener implements AnalyticsListener
{

  /**
   * Either sink may stay null; events routed to a null sink are dropped.
   */
  public AnalyticsConnector crashlyticsSink;
  public AnalyticsConnector analyticsSink;


  @Override
  public void onEventReceived( int id, Bundle extras )
  {
    String message =
            String.format(
                    Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, extras);
    if ( Log.isLoggable( "FirebaseCrashlytics", Log.VERBOSE))
    {
      Log.v( "FirebaseCrashlytics", message, null);
    }

    String name = extras.getString( "name" );
    if ( name == null )
    {
      // Events without a name are logged but never forwarded.
      return;
    }

    Bundle params = extras.getBundle( "params" );
    if ( params == null )
    {
      params = new Bundle();
    }

    // Example: params with "_o" = "clx" go to crashlyticsSink; any other value, or no "_o" at all,
    // goes to analyticsSink.
    AnalyticsConnector relay = "clx".equals( params.getString( "_o" ) ) ? crashlyticsSink : analyticsSink;
    if ( relay == null )
    {
      return;
    }

    relay.onEvent( name, params );
  }
}
