// Kept, not built: the lines cut from src/main/java/app/support/TableUtils.java (first commit) to make it compile:
// a measurement SDK's table checks and a coroutines-internal continuation helper; nothing in the app calls them. They reach into library-internal classes that nothing here provides.

import android.database.sqlite.SQLiteDatabase;
import java.util.HashSet;

    /**
     * The table is created when SQLITE_MASTER has no row with its name. Its columns are then
     * checked against requiredColumns, a comma-separated list split without trimming. Example:
     * live columns {id,name,extra}, required "id,name" and pairs ["ts", stmt]. Removing id and
     * name succeeds, ts is absent so stmt runs, and extra is left over and logged.
     */
    public static void ensureTableColumns(com.google.android.gms.measurement.internal.b_2 measurementMonitor, SQLiteDatabase database, String tableName, String createTableSql, String requiredColumns, String[] addColumnStatements) {
        if (measurementMonitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        Cursor cursor = null;
        boolean tableExists = false;
        try {
            // A failed lookup is only logged. tableExists stays false, so the create statement
            // runs anyway.
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            measurementMonitor.p.c("Error querying for table", tableName, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            database.execSQL(createTableSql);
        }
        try {
            HashSet hashSet = new HashSet();
            // LIMIT 0 returns no rows but still reports the column names. The capacity 22 is
            // "SELECT * FROM " (14) plus " LIMIT 0" (8).
            Cursor columnsCursor = database.rawQuery(new StringBuilder(tableName.length() + 22).append("SELECT * FROM ").append(tableName).append(" LIMIT 0").toString(), null);
            try {
                Collections.addAll(hashSet, columnsCursor.getColumnNames());
            } finally {
                columnsCursor.close();
            }
            for (String column : requiredColumns.split(",")) {
                // Each required name is removed from the set, so a name listed twice fails on its
                // second turn and throws.
                if (!hashSet.remove(column)) {
                    throw new SQLiteException(new StringBuilder(tableName.length() + 35 + String.valueOf(column).length()).append("Table ").append(tableName).append(" is missing required column: ").append(column).toString());
                }
            }
            if (addColumnStatements != null) {
                // Entries alternate between a column name and the statement run when that column is missing.
                for (int i = 0; i < addColumnStatements.length; i += 2) {
                    // The array must have even length, since the statement for each name is read
                    // at i + 1.
                    if (!hashSet.remove(addColumnStatements[i])) {
                        database.execSQL(addColumnStatements[i + 1]);
                    }
                }
            }
            // Columns still in the set are neither required nor paired; they are only logged,
            // never dropped.
            if (hashSet.isEmpty()) {
                return;
            }
            measurementMonitor.p.c("Table has extra columns. table, columns", tableName, TextUtils.join(", ", hashSet));
        } catch (SQLiteException e2) {
            // Every SQLiteException here, including the missing-column one thrown above, is logged
            // and then rethrown to the caller.
            measurementMonitor.m.b("Failed to verify columns on table that was just created", tableName);
            throw e2;
        }
    }

    /**
     * Read and write are first cleared for everyone (ownerOnly false), then granted back for the
     * owner only. Each failed step is logged, and the later steps still run.
     */
    public static void restrictDatabaseFilePermissions(com.google.android.gms.measurement.internal.b_2 measurementMonitor, SQLiteDatabase database) {
        if (measurementMonitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        File file = new File(database.getPath());
        if (!file.setReadable(false, false)) {
            measurementMonitor.p.a("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            measurementMonitor.p.a("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            measurementMonitor.p.a("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            measurementMonitor.p.a("Failed to turn on database write permission for owner");
        }
    }

// ---
    // Mode 1 for plain continuations, mode 2 for dispatched ones without a reusable instance.
    public static final <T> jc.h_2<T> cancellableContinuation(Continuation<? super T> continuation) {
        if (!(continuation instanceof oc.d_2)) {
            return new jc.h_2<>(continuation, 1);
        }
        jc.h_2 reusable = ((oc.d_2) continuation).k();
        // The instance from k() is kept only when it is non-null and its C() returns true;
        // otherwise a fresh one is built.
        if (reusable == null || !reusable.C()) {
            reusable = null;
        }
        return reusable == null ? new jc.h_2<>(continuation, 2) : reusable;
    }

