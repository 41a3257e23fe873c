/*
 * A single adapter class serves several unrelated callbacks. Each constructor packs different
 * objects into the shared data and output fields. Each instance method casts those fields back to
 * one constructor's types, so it expects an instance built by that constructor. The jobs are:
 * marker-file creation, a big-endian int writer, cancelling a pending upload retry, handling an
 * analytics upload response, recording remote-config fetch status, and a cached settings lookup
 * through a content provider.
 */
package app.ads;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SessionTaskAdapter implements common.ValueSupplier, analytics.UploadCallback, tasks.TaskContinuation {
    /**
     * Not final. The scheduler-only constructor leaves it null unless assigned from outside, and
     * cancelPendingRetry reads it as its RetryTask.
     */
    public Object data;
    public final Object output;

    /**
     * Bytes written through output accumulate in the data buffer, whose initial capacity is 512.
     */
    public SessionTaskAdapter() {
        this.data = new ByteArrayOutputStream(512);
        this.output = new DataOutputStream((ByteArrayOutputStream) data);
    }

    public SessionTaskAdapter(com.google.firebase.remoteconfig.internal.a_2 fetchHandler, Date fetchTime) {
        this.data = fetchHandler;
        this.output = fetchTime;
    }

    public SessionTaskAdapter(common.SettingsReader reader, String key) {
        this.data = reader;
        this.output = key;
    }

    public SessionTaskAdapter(analytics.UploadScheduler scheduler) {
        this.output = scheduler;
    }

    public SessionTaskAdapter(analytics.UploadManager uploader, String appId) {
        this.output = uploader;
        this.data = appId;
    }

    public SessionTaskAdapter(String markerName, common.FileStore fileStore) {
        this.data = markerName;
        this.output = fileStore;
    }

    public SessionTaskAdapter(AppMeasurementDynamiteService service, common.MeasurementCallback callback) {
        this.output = service;
        this.data = callback;
    }

    /**
     * Returns true only when the file did not already exist and is now created. An existing marker
     * gives false. An IOException is logged with the marker name and also gives false.
     */
    public boolean createMarkerFile() {
        try {
            return getMarkerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", androidx.activity.result.a_2.a("Error creating marker: ").append((String) this.data).toString(), e);
            return false;
        }
    }

    /**
     * Resolves the marker name (data) inside the FileStore directory (output); this creates
     * nothing on disk.
     */
    public File getMarkerFile() {
        return new File(((common.FileStore) this.output).getDirectory(), (String)this.data);
    }

    /**
     * Writes the low 32 bits of val, most significant byte first, and drops any higher bits.
     * Example: 0x100000102 writes bytes 00 00 01 02, and -1 writes FF FF FF FF.
     */
    public static void writeBigEndianInt(DataOutputStream outputStream, long val) throws IOException {
        outputStream.writeByte((int) (val >>> 24) & 255);
        outputStream.writeByte((int) (val >>> 16) & 255);
        outputStream.writeByte((int) (val >>> 8) & 255);
        outputStream.writeByte((int) val & 255);
    }

    public void cancelPendingRetry() {
        ((analytics.UploadScheduler)this.output).checkThread();
        analytics.RetryTask runnable = (analytics.RetryTask)this.data;
        analytics.UploadScheduler scheduler = (analytics.UploadScheduler)this.output;
        // With a null RetryTask, removal is skipped but the flag check below still runs.
        if (runnable != null) {
            scheduler.handler.removeCallbacks(runnable);
        }
        if (((com.google.android.gms.measurement.internal.d_2) ((analytics.UploadScheduler)this.output).owner).n.v(null, analytics.Flags.UPLOAD_RETRY)) {
            ((com.google.android.gms.measurement.internal.d_2) ((analytics.UploadScheduler)this.output).owner).o().x.b(false);
        }
    }

    @Override
    public void onUploadResponse(String url, int responseCode, Throwable error, byte[] response, Map<String, List<String>> headers) {
        analytics.UploadManager uploader = (analytics.UploadManager)this.output;
        String appId = (String)this.data;
        uploader.getWorker().assertWorkerThread();
        uploader.ensureStarted();
        try {
            // A null response counts as an empty body, so the logged size is 0.
            byte[] body = response == null ? new byte[0] : response;
            List<Long> list = uploader.pendingRowIds;
            // A response with no pending batch throws here. Only the outer finally then runs,
            // clearing uploadInProgress.
            Objects.requireNonNull(list, "null reference");
            // Clearing the ids now means a second response for the same batch hits the null check
            // above.
            uploader.pendingRowIds = null;
            // Only 200 or 204 with no error counts as success. Example: 201, or 200 with an error,
            // takes the retry branch.
            if ((responseCode == 200 || responseCode == 204) && error == null) {
                try {
                    uploader.uploadState.lastSuccessTime.set(uploader.getClock().currentTimeMillis());
                    uploader.uploadState.lastFailureTime.set(0);
                    uploader.scheduleUpload();
                    uploader.getLogger().u.c("Successful upload. Got network response. code, size", Integer.valueOf(responseCode), Integer.valueOf(body.length));
                    analytics.BundleStore store = uploader.bundleStore;
                    analytics.UploadManager.requireInitialized(store);
                    // setTransactionSuccessful is reached only after every id is handled, and
                    // endTransaction runs in the finally either way.
                    store.beginTransaction();
                    try {
                        for (Long l : list) {
                            try {
                                analytics.BundleStore rowStore = uploader.bundleStore;
                                analytics.UploadManager.requireInitialized(rowStore);
                                long longValue = l.longValue();
                                rowStore.checkWorkerThread();
                                rowStore.checkInitialized();
                                try {
                                    // Each id must delete exactly one queue row. Zero rows becomes
                                    // an SQLiteException, which the retry-id check below then
                                    // judges.
                                    if (rowStore.getDatabase().delete("queue", "rowid=?", new String[]{String.valueOf(longValue)}) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    ((com.google.android.gms.measurement.internal.d_2) rowStore.owner).D().m.b("Failed to delete a bundle in a queue table", e);
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                // Rows already scheduled for retry may be gone; any other failure aborts the transaction
                                List<Long> retryIds = uploader.retryRowIds;
                                // Example: an id in retryRowIds that deletes 0 rows is skipped and
                                // the loop moves on. The same id absent from that list rethrows,
                                // leaving the loop before the commit step.
                                if (retryIds == null || !retryIds.contains(l)) {
                                    throw e;
                                }
                            }
                        }
                        analytics.BundleStore successStore = uploader.bundleStore;
                        analytics.UploadManager.requireInitialized(successStore);
                        successStore.setTransactionSuccessful();
                    } finally {
                        analytics.BundleStore endStore = uploader.bundleStore;
                        analytics.UploadManager.requireInitialized(endStore);
                        endStore.endTransaction();
                    }
                    // Retry ids are cleared only after a full pass. A database error jumps to the
                    // catch below and leaves them set.
                    uploader.retryRowIds = null;
                    analytics.NetworkMonitor networkMonitor = uploader.networkMonitor;
                    analytics.UploadManager.requireInitialized(networkMonitor);
                    // Only a connected network with more queued bundles chains straight into the
                    // next batch. Otherwise lastUploadTime is reset to -1 before a normal
                    // schedule.
                    if (networkMonitor.isNetworkConnected() && uploader.hasQueuedBundles()) {
                        uploader.uploadNextBatch();
                    } else {
                        uploader.lastUploadTime = -1L;
                        uploader.scheduleUpload();
                    }
                    uploader.uploadDisabledTime = 0;
                } catch (SQLiteException e) {
                    uploader.getLogger().m.b("Database error while trying to delete uploaded bundles", e);
                    uploader.uploadDisabledTime = uploader.getClock().elapsedRealtime();
                    uploader.getLogger().u.b("Disable upload, time", Long.valueOf(uploader.uploadDisabledTime));
                }
            } else {
                // Failure path: every id in the batch gets its retry count raised, and 503 or 429
                // also record a backoff time. Example: 500 sets only the failure time.
                uploader.getLogger().u.c("Network upload failed. Will retry later. code, error", Integer.valueOf(responseCode), error);
                uploader.uploadState.lastFailureTime.set(uploader.getClock().currentTimeMillis());
                if (responseCode == 503 || responseCode == 429) {
                    uploader.uploadState.lastBackoffTime.set(uploader.getClock().currentTimeMillis());
                }
                analytics.BundleStore retryStore = uploader.bundleStore;
                analytics.UploadManager.requireInitialized(retryStore);
                retryStore.incrementRetryCount(list);
                uploader.scheduleUpload();
            }
        } finally {
            uploader.uploadInProgress = false;
            uploader.runPendingTasks();
        }
    }

    @Override
    public Object onFetchComplete(tasks.PendingTask task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2)this.data;
        Date date = (Date)this.output;
        int[] codes = com.google.firebase.remoteconfig.internal.a_2.j_3;
        Objects.requireNonNull(fetchHandler);
        // On success, writes status -1 and the fetch Date's millis. A ThrottledException writes
        // status 2, and any other exception writes 1. Each write happens inside a synchronized
        // block on the metadata object's b field.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            // A failed task with a null exception leaves the stored status untouched.
            Exception e = task.getException();
            if (e != null) {
                if (e instanceof remoteconfig.ThrottledException) {
                    com.google.firebase.remoteconfig.internal.b_2 throttledMetadata = fetchHandler.g;
                    synchronized (throttledMetadata.b) {
                        throttledMetadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 failedMetadata = fetchHandler.g;
                    synchronized (failedMetadata.b) {
                        failedMetadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returns the input task unchanged, so the continuation passes it through.
        return task;
    }

    @Override
    public Object queryContentValue() {
        common.SettingsReader reader = (common.SettingsReader) this.data;
        String key = (String) this.output;
        ContentResolver contentResolver = reader.context.getContentResolver();
        Uri uri = common.SettingsCache.CONTENT_URI;
        Object version;
        synchronized (common.SettingsCache.class) {
            // The first call creates the maps and version token and registers the observer. Later
            // calls that find invalidated set clear every typed map and make a new version token.
            if (common.SettingsCache.values == null) {
                common.SettingsCache.invalidated.set(false);
                common.SettingsCache.values = new HashMap<>();
                common.SettingsCache.version = new Object();
                contentResolver.registerContentObserver(common.SettingsCache.CONTENT_URI, true, new common.SettingsObserver());
            } else if (common.SettingsCache.invalidated.getAndSet(false)) {
                common.SettingsCache.values.clear();
                common.SettingsCache.booleanValues.clear();
                common.SettingsCache.intValues.clear();
                common.SettingsCache.longValues.clear();
                common.SettingsCache.floatValues.clear();
                common.SettingsCache.version = new Object();
            }
            // The version is captured inside the lock and handed to putValue after the query,
            // which runs outside the lock.
            version = common.SettingsCache.version;
            // containsKey, not get, is used, so a key mapped to null still counts as a hit and
            // returns null without a query.
            if (common.SettingsCache.values.containsKey(key)) {
                String cached = common.SettingsCache.values.get(key);
                return cached != null ? cached : null;
            }
            int length = common.SettingsCache.keyPrefixes.length;

        }

        // The key goes in selectionArgs with a null selection, and column 1 of the first row holds
        // the value.
        Cursor query = contentResolver.query(common.SettingsCache.CONTENT_URI, null, null, new String[]{key}, null);
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    String string = query.getString(1);
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    common.SettingsCache.putValue(version, key, string);
                    return string != null ? string : null;
                }
                // With no row, putValue still gets the key, with a null value.
                common.SettingsCache.putValue(version, key, null);
            } finally {
                query.close();
            }
        }
        // A null cursor returns null and caches nothing.
        return null;
    }
}
