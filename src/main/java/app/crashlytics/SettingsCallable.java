/*
 * Defers one report run. When call() runs and shouldRun is set, it wraps a ReportTask for the core
 * and settings with a fresh TaskCompletionSource and queues it on the core's executor. It returns
 * null at once, without waiting for the queued work.
 */
package app.crashlytics;

import core.CrashlyticsCore;
import core.ReportTask;
import core.TaskWrapper;

import settings.SettingsData;

import tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * {@link java.util.concurrent.Callable} that, when enabled, runs a report task for the core and
 * settings on the core's executor.
 */
public class SettingsCallable implements Callable
{

    public final boolean shouldRun;
    public final CrashlyticsCore core;
    public final SettingsData settings;


    public SettingsCallable( boolean shouldRun, CrashlyticsCore core, SettingsData settings )
    {
        this.shouldRun = shouldRun;
        this.core = core;
        this.settings = settings;
    }

    @Override
    public Object call()
    {
        // With shouldRun false, call() does nothing and still returns null.
        if ( shouldRun )
        {
            Executor executor = core.executor;
            ReportTask reportTask = new ReportTask( core, settings );
            // A new source is made on each call, and this class keeps no reference to it.
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            executor.execute( new TaskWrapper( reportTask, taskSource ) );
        }

        return null;
    }
}
