package app.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.Continuation;

public class TableUtils {
    /**
     * requiredColumns is a comma-separated list, matched exactly with no trimming, so "a, b" looks
     * for the column " b".
     */
    public static void ensureTableColumns(com.google.android.gms.measurement.internal.b_2 measurementMonitor, SQLiteDatabase database, String tableName, String createTableSql, String requiredColumns, String[] addColumnStatements) {
        if (measurementMonitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        Cursor cursor = null;
        boolean tableExists = false;
        try {
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
            // Any row for the name means the table exists; a failed lookup is logged and treated
            // as missing, so the create statement runs.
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
            // LIMIT 0 reads only the column names, no rows. The capacity 22 is the length of the
            // fixed text around the table name.
            Cursor columnsCursor = database.rawQuery(new StringBuilder(tableName.length() + 22).append("SELECT * FROM ").append(tableName).append(" LIMIT 0").toString(), null);
            try {
                Collections.addAll(hashSet, columnsCursor.getColumnNames());
            } finally {
                columnsCursor.close();
            }
            for (String column : requiredColumns.split(",")) {
                // Each found column is removed from the set, so what is left at the end are extra
                // columns.
                if (!hashSet.remove(column)) {
                    throw new SQLiteException(new StringBuilder(tableName.length() + 35 + String.valueOf(column).length()).append("Table ").append(tableName).append(" is missing required column: ").append(column).toString());
                }
            }
            if (addColumnStatements != null) {
                // Entries alternate between a column name and the statement run when that column is missing.
                for (int i = 0; i < addColumnStatements.length; i += 2) {
                    // The entry count must be even, or reading i + 1 goes past the end of the
                    // array.
                    if (!hashSet.remove(addColumnStatements[i])) {
                        database.execSQL(addColumnStatements[i + 1]);
                    }
                }
            }
            if (hashSet.isEmpty()) {
                return;
            }
            // Extra columns are logged only; the table stays usable.
            measurementMonitor.p.c("Table has extra columns. table, columns", tableName, TextUtils.join(", ", hashSet));
        } catch (SQLiteException e2) {
            measurementMonitor.m.b("Failed to verify columns on table that was just created", tableName);
            // The failure is logged and then thrown again to the caller.
            throw e2;
        }
    }

    public static void restrictDatabaseFilePermissions(com.google.android.gms.measurement.internal.b_2 measurementMonitor, SQLiteDatabase database) {
        if (measurementMonitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        File file = new File(database.getPath());
        // Read and write are first removed for everyone, then given back to the owner alone. Each
        // failed step is logged and the rest still run.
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

    public static final <T extends Comparable<?>> int compareNullable(T first, T second) {
        // A null sorts before any value; two nulls count as equal.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return ((Comparable<Object>) first).compareTo(second);
    }

    public static final int dpToPx(float dp) {
        // Adding 0.5 rounds to the nearest pixel, e.g. 10dp at density 2.625 gives 26.75, which
        // becomes 26.
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    // Mode 1 for plain continuations, mode 2 for dispatched ones without a reusable instance.
    public static final <T> jc.h_2<T> cancellableContinuation(Continuation<? super T> continuation) {
        if (!(continuation instanceof oc.d_2)) {
            return new jc.h_2<>(continuation, 1);
        }
        jc.h_2 reusable = ((oc.d_2) continuation).k();
        // A reusable instance is only returned when C() is true; otherwise a new one is made.
        if (reusable == null || !reusable.C()) {
            reusable = null;
        }
        return reusable == null ? new jc.h_2<>(continuation, 2) : reusable;
    }

    // Adds an empty animator as long as the longest child so the set lasts until every child has ended.
    public static void playTogetherAfterLongest(AnimatorSet animatorSet, List<Animator> list) {
        int size = list.size();
        long longestEnd = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = list.get(i);
            longestEnd = Math.max(longestEnd, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(longestEnd);
        // The placeholder goes in at index 0 and mutates the caller's list; an empty list gives a
        // zero-length placeholder.
        list.add(0, placeholder);
        animatorSet.playTogether(list);
    }
}
