/*
 * Multipurpose adapter whose kind field decides which role it plays and what type delegate holds.
 * Each constructor fixes a kind and its matching delegate, and each interface method casts
 * delegate to the type that role expects, so a method called on an instance built for another kind
 * fails with ClassCastException. Some methods switch on kind to serve two roles, others serve one
 * only. The static instance, built with kind 0 by VersionComponentFactory, holds a set of extra
 * library versions read by VersionInfoProvider.
 */
package libraryversion;

import analytics.AnalyticsConnector;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.j0_2;

import app.ads.AdCallback;
import app.ads.AdValue;
import app.ads.AdValueListener;
import app.ads.NativeAdDelegate;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;

import async.OnCompleteHandler;
import async.SuccessListener;
import async.TaskContinuation;
import async.Tasks;

import breadcrumbs.BreadcrumbSource;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.z1_2;
import com.google.firebase.perf.internal.RemoteConfigManager;

import config.ConfigContainer;

import crashlytics.BreadcrumbLogger;
import crashlytics.CrashController;
import crashlytics.CrashlyticsCore;
import crashlytics.QueuedReport;
import crashlytics.ReportUploader;

import encoding.Encoding;

import flags.RemoteContext;

import inject.Provider;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import logging.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

import remote.ConfigActivator;

import reports.ReportFiles;

import scheduling.Rescheduler;

import store.EventStore;
import store.StoreTask;

import support.Holder;
import support.NameFilter;
import support.Values;

import sync.SyncGuard;

import transport.Destination;

import wrapper.ObjectWrapper;

public class ObjectHolder implements SyncGuard.CriticalSection, EventStore.Function, AdCallback, AdValueListener, OnCompleteHandler, Provider, OnSuccessListener, OnFailureListener, AnalyticsConnector, BreadcrumbSource, SuccessListener, TaskContinuation {
    // Selects the role this instance plays and the type held in delegate
    public final int kind;

    /**
     * Shared holder created lazily by VersionComponentFactory; volatile so the double-checked lock
     * there publishes a fully built object.
     */
    public static volatile ObjectHolder instance;

    /**
     * Left mutable because registerEventReceiver replaces it after construction.
     */
    public Object delegate;

    /**
     * Kind 20: onSuccess, through its default branch, hands the fetch result to this
     * RemoteConfigManager.
     */
    public ObjectHolder(RemoteConfigManager remoteConfigManager) {
        kind = 20;
        delegate = remoteConfigManager;
    }

    @Override
    public void onSuccess(Object arg) {
        // Kind 16 releases the one-count latch made by the byte-array constructor; every other
        // kind goes to the default branch, which treats delegate as a RemoteConfigManager and arg
        // as a Boolean.
        switch (this.kind) {
            case 16:
                {
                    CountDownLatch countDownLatch = (CountDownLatch) this.delegate;
                    countDownLatch.countDown();
                    break;
                }
            default:
                RemoteConfigManager._lambda$triggerFirebaseRemoteConfigFetchAndActivateOnSuccessfulFetch$0(
                        (RemoteConfigManager) this.delegate, (Boolean) arg);
                break;
        }
    }

    @Override
    public Object apply(Object arg) {
        // Runs the stored SQL statement on the given database, then deletes events whose attempt
        // count has reached 16; it always returns null.
        SQLiteDatabase database = (SQLiteDatabase) arg;
        String statement = (String) delegate;
        Encoding unusedEncoding = EventStore.DEFAULT_ENCODING;
        database.compileStatement(statement).execute();
        // Runs after the stored statement, so if that statement raises a row's num_attempts from
        // 15 to 16, this delete removes the row in the same call.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public Object get() {
        // Expects a delegate that is both a Provider and a Holder, as stored by the kind 14
        // constructor; the held value is passed through Values.wrap on each call.
        Provider provider = (Provider) this.delegate;
        Holder holder = (Holder) provider;
        return Values.wrap(holder.get());
    }

    @Override
    public Object execute() {
        // Kind 4 runs the StoreTask and returns its result; any other kind, such as kind 5,
        // reschedules every destination loaded from the Rescheduler's store and returns null.
        switch (this.kind) {
            case 4:
                return ((StoreTask) this.delegate).perform();
            default:
                {
                    Rescheduler rescheduler = (Rescheduler) this.delegate;
                    for (Destination destination : rescheduler.store.loadAll()) {
                        rescheduler.scheduler.schedule(destination, 1);
                    }
                    return null;
                }
        }
    }

    @Override
    public async.Task then(Object arg) {
        // Kind 21 starts loading activated and fetched configs and, once both tasks finish,
        // continues on the activator's executor with both tasks in hand. Any other kind, such as
        // kind 22, ignores the incoming ConfigContainer and returns an already completed task
        // holding the stored response.
        switch (this.kind) {
            case 21: {
                ConfigActivator activator = (ConfigActivator) this.delegate;
                Void ignored = (Void) arg;
                async.Task<ConfigContainer> activated = activator.activatedConfigs.load();
                async.Task<ConfigContainer> fetched = activator.fetchedConfigs.load();
                return Tasks.whenAll(activated, fetched).continueWithTask(activator.executor, new j0_2(activator, activated, fetched));
            }
            default: {
                com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.delegate;
                ConfigContainer container = (ConfigContainer) arg;
                int[] unusedCodes = com.google.firebase.remoteconfig.internal.a_2.j_3;
                return Tasks.forResult(response);
            }
        }
    }

    @Override
    public Object onComplete(async.Task task) {
        // Kind 12 ignores the task and returns a completed task holding a new ArrayList copied
        // from the stored collection at this moment. Any other kind, such as kind 19, treats
        // delegate as a ReportUploader and returns whether the report was enqueued.
        switch(this.kind) {
            case 12: {
                ArrayList list = new ArrayList();
                list.addAll((Collection) this.delegate);
                return Tasks.forResult(list);
            }
            default: {
                ReportUploader uploader = (ReportUploader) this.delegate;
                Objects.requireNonNull(uploader);
                boolean enqueued = false;
                if (task.isSuccessful()) {
                    QueuedReport report = (QueuedReport) task.getResult();
                    String str = "Crashlytics report successfully enqueued to DataTransport: " + report.getReportId();
                    // Log level 3 is Log.DEBUG, so the success message is written only when debug
                    // logging is enabled for this tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", str, null);
                    }
                    ReportFiles reportFiles = uploader.reportFiles;
                    String reportId = report.getReportId();
                    NameFilter filter = new NameFilter(reportId, 1);
                    // The filter built from the report id picks that report's files in the
                    // regular, native and priority report directories, and the three listings are
                    // combined into one list for deletion.
                    for (File file : (ArrayList<File>) ReportFiles.combine(ReportFiles.listFiles(reportFiles.reportsDir, filter),
                            ReportFiles.listFiles(reportFiles.nativeReportsDir, filter),
                            ReportFiles.listFiles(reportFiles.priorityReportsDir, filter))) {
                        // The result of delete is not checked, so the method still returns true
                        // when a file remains on disk.
                        file.delete();
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                }
                return enqueued;
            }
        }
    }

    @Override
    public void onEvent(String name, Bundle bundle) {
        // delegate here is the receiver stored by registerEventReceiver, itself a holder whose
        // delegate is a CrashlyticsCore, as built by the kind 18 constructor. While no receiver is
        // registered, events are dropped.
        ObjectHolder receiver = (ObjectHolder) this.delegate;
        if (receiver != null) {
            try {
                // The breadcrumb is the event serialized to JSON by serializeEvent with a fixed
                // prefix.
                String breadcrumb = "$A$:" + ObjectHolder.serializeEvent(name, bundle);
                CrashlyticsCore crashlyticsCore = (CrashlyticsCore) receiver.delegate;
                Objects.requireNonNull(crashlyticsCore);
                // The offset is in milliseconds from the core's startTime; for example, a start of
                // 1000 and a current time of 3500 give 2500.
                long elapsed = System.currentTimeMillis() - crashlyticsCore.startTime;
                CrashController controller = crashlyticsCore.controller;
                // The breadcrumb is written on the controller's worker, so this callback only
                // queues the work.
                controller.worker.submit(new BreadcrumbLogger(controller, elapsed, breadcrumb));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void registerEventReceiver(ObjectHolder receiver) {
        this.delegate = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Counts down the same latch as onSuccess kind 16, so a thread waiting on it is released
        // on either outcome.
        CountDownLatch countDownLatch = (CountDownLatch) this.delegate;
        countDownLatch.countDown();
    }

    /**
     * Kind 8 only. Returns false when the preferences could not be opened, when the key is absent,
     * or when reading throws, for example when the stored value is not a boolean and getBoolean
     * throws ClassCastException.
     */
    public boolean getBooleanFlag(String key) {
        try {
            SharedPreferences sharedPreferences = (SharedPreferences) this.delegate;
            if (sharedPreferences == null) {
                return false;
            }
            return sharedPreferences.getBoolean(key, false);
        } catch (Throwable th) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", th);
            return false;
        }
    }

    public Set<LibraryVersion> getLibraryVersions() {
        // Locks on the set itself; the returned unmodifiable view is live, so versions added to
        // the set later show through it.
        synchronized ((Set) this.delegate) {
            return (Set<LibraryVersion>) Collections.unmodifiableSet((Set) this.delegate);
        }
    }

    /**
     * Kind 15 only. First completion wins: under the task's lock, a task that is already complete
     * is left unchanged; otherwise the exception is stored and the task is marked complete.
     * Listeners are flushed after the lock is released.
     */
    public void trySetException(Exception exception) {
        app.tasks.Task task = (app.tasks.Task) this.delegate;
        synchronized (task.lock) {
            if (task.isComplete) {
                return;
            }
            task.isComplete = true;
            task.exception = exception;
        }
        task.listeners.flush(task);
    }

    /**
     * Same protocol as trySetException but stores a result; for example, calling this after
     * trySetException has completed the task changes nothing.
     */
    public void trySetResult(Object result) {
        app.tasks.Task task = (app.tasks.Task) this.delegate;
        synchronized (task.lock) {
            if (task.isComplete) {
                return;
            }
            task.isComplete = true;
            task.result = result;
        }
        task.listeners.flush(task);
    }

    /**
     * Chooses the delegate by kind: 1 gets an ArrayDeque, 2 a HashMap, 15 a new task, and 10, 13
     * and 17 leave it null. Any other value, including the kind 0 used for the shared instance,
     * gets an empty HashSet.
     */
    public ObjectHolder(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 1:
                this.delegate = new ArrayDeque();
                break;
            case 2:
                this.delegate = new HashMap();
                break;
            case 10:
            case 13:
            case 17:
                break;
            case 15:
                this.delegate = new app.tasks.Task<>();
                break;
            default:
                this.delegate = new HashSet();
                break;
        }
    }

    /**
     * Produces an object with a name field and a parameters object holding one entry per bundle
     * key, so an empty bundle gives an empty parameters object; a JSONException from put
     * propagates to the caller.
     */
    public static String serializeEvent(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    /**
     * Kind 11 only. Does nothing when the view has no native ad delegate yet or when scaleType is
     * null; otherwise it passes the scale type wrapped in an ObjectWrapper and logs a
     * RemoteException instead of throwing it.
     */
    public void setMediaViewScaleType(ImageView.ScaleType scaleType) {
        NativeAdView nativeAdView = (NativeAdView) this.delegate;
        NativeAdDelegate adDelegate = nativeAdView.i;
        if (adDelegate == null) {
            return;
        }
        if (scaleType != null) {
            try {
                adDelegate.setMediaViewImageScaleType(new ObjectWrapper<>(scaleType));
            } catch (RemoteException e) {
                AdLog.error("Unable to call setMediaViewImageScaleType on delegate", e);
            }
        }
    }

    /**
     * Opens the flag preferences in mode 0, Context.MODE_PRIVATE, from the context returned by
     * RemoteContext.get. A null context or any failure leaves delegate null, which getBooleanFlag
     * reads as every flag false.
     */
    public ObjectHolder(Context context) {
        kind = 8;
        SharedPreferences sharedPreferences;
        try {
            Context remoteContext = RemoteContext.get(context);
            sharedPreferences = remoteContext == null ? null : remoteContext.getSharedPreferences("google_ads_flags", 0);
        } catch (Throwable th) {
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", th);
            sharedPreferences = null;
        }
        this.delegate = sharedPreferences;
    }

    public ObjectHolder(NativeAdView nativeAdView) {
        kind = 11;
        this.delegate = nativeAdView;
    }

    /**
     * Keeps the collection by reference; onComplete copies whatever it holds when the task
     * completes.
     */
    public ObjectHolder(Collection collection) {
        kind = 12;
        delegate = collection;
    }

    /**
     * Kind 9: onValue hands each AdValue to this listener.
     */
    public ObjectHolder(z1_2 adListener) {
        kind = 9;
        delegate = adListener;
    }

    /**
     * Kind 19: the default branch of onComplete uses this uploader.
     */
    public ObjectHolder(ReportUploader uploader) {
        kind = 19;
        delegate = uploader;
    }

    /**
     * Kind 14: get reads through this provider.
     */
    public ObjectHolder(Provider provider) {
        this.kind = 14;
        this.delegate = provider;
    }

    /**
     * Kind 22: the default branch of then returns this response as a completed task.
     */
    public ObjectHolder(com.google.firebase.remoteconfig.internal.a_2.a_3 response) {
        kind = 22;
        this.delegate = response;
    }

    /**
     * Kind 21: then uses this activator.
     */
    public ObjectHolder(ConfigActivator activator) {
        kind = 21;
        this.delegate = activator;
    }

    /**
     * Kind 5: the default branch of execute reschedules through this rescheduler.
     */
    public ObjectHolder(Rescheduler rescheduler) {
        this.kind = 5;
        this.delegate = rescheduler;
    }

    /**
     * Kind 4: execute runs this task.
     */
    public ObjectHolder(StoreTask storeTask) {
        this.kind = 4;
        this.delegate = storeTask;
    }

    /**
     * The array only selects this overload and is not kept; kind 16 gets a latch with count 1, so
     * the first onSuccess or onFailure releases any waiter.
     */
    public ObjectHolder(byte[] marker) {
        this.kind = 16;
        this.delegate = new CountDownLatch(1);
    }

    /**
     * Kind 9 only: forwards each AdValue to the stored listener.
     */
    @Override
    public void onValue(AdValue value) {
        ((z1_2) this.delegate).b(value);
    }

    /**
     * Kind 18: this core is what onEvent reaches when this holder is registered as a receiver.
     */
    public ObjectHolder(CrashlyticsCore crashlyticsCore) {
        this.kind = 18;
        this.delegate = crashlyticsCore;
    }
}
