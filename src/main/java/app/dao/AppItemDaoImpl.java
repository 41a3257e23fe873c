/*
 * Stores AppItem objects in the SQLite table `AppItem` through a RoomDatabase, and reads them
 * back. The constructor builds three statement adapters once: insert, delete and update. Each
 * adapter binds AppItem getters to numbered `?` parameters in a fixed column order. Each write
 * method wraps one adapter call in its own transaction, and save picks insert or update from the
 * item's id. The two read methods run SELECT queries and rebuild every AppItem column by column
 * from a Cursor, so the column lists in the SQL, the binders and the constructor calls must all
 * stay in step.
 */
package app.dao;

import android.database.Cursor;

import com.draritix.appsearch.nola.db.AppItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppItemDaoImpl implements AppItemDao {
  // The one database that every adapter and query here runs against; transactions are begun and
  // ended on it by each write method.
  public final RoomDatabase database;

  // Built once in the constructor and reused by every insert call, so the INSERT text and its
  // binder are prepared only here.
  public final EntityInsertionAdapter<AppItem> insertionAdapter;

  // Both this field and updateAdapter use the same adapter type; they differ only in their SQL and
  // in which values they bind.
  public final EntityDeletionOrUpdateAdapter<AppItem> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<AppItem> updateAdapter;

  public AppItemDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AppItem>(database) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception instead of
        // replacing a row. nullif(?, 0) turns a bound id of 0 into NULL, so an item with id 0 is
        // not stored under key 0, while an id of 7 is written as 7. The 21 column names must match
        // binder indexes 1 to 21 below, one for one.
        return "INSERT OR ABORT INTO `AppItem` (`id`,`packageName`,`name`,`nameAlias`,`versionName`,`versionCode`,`firstInstallTime`,`lastUpdateTime`,`publicSourceDir`,`latinName`,`launchCount`,`category`,`totalTimeInForeground`,`totalTimeVisible`,`lastTimeUsed`,`lastTimeVisible`,`systemApp`,`pinTopTime`,`icon`,`iconAlias`,`iconLocalCache`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, AppItem entity) {
        // The id is bound as-is; the nullif in the SQL, not this binder, handles the 0 case.
        statement.bindLong(1, entity.getId());
        // Each String column has its own branch: a null field is bound with bindNull, and
        // bindString is called only with a non-null value, so absent text is stored as SQL NULL.
        if (entity.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPackageName());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getNameAlias() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNameAlias());
        }
        if (entity.getVersionName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVersionName());
        }
        // Primitive fields need no null check; each is bound with bindLong, and int values widen
        // to long without loss.
        statement.bindLong(6, entity.getVersionCode());
        statement.bindLong(7, entity.getFirstInstallTime());
        statement.bindLong(8, entity.getLastUpdateTime());
        if (entity.getPublicSourceDir() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPublicSourceDir());
        }
        if (entity.getLatinName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLatinName());
        }
        statement.bindLong(11, entity.getLaunchCount());
        if (entity.getCategory() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCategory());
        }
        statement.bindLong(13, entity.getTotalTimeInForeground());
        statement.bindLong(14, entity.getTotalTimeVisible());
        statement.bindLong(15, entity.getLastTimeUsed());
        statement.bindLong(16, entity.getLastTimeVisible());
        // systemApp is stored as a plain integer column, like icon at index 19.
        statement.bindLong(17, entity.getSystemApp());
        statement.bindLong(18, entity.getPinTopTime());
        statement.bindLong(19, entity.getIcon());
        if (entity.getIconAlias() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getIconAlias());
        }
        if (entity.getIconLocalCache() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getIconLocalCache());
        }
      }
    };
    // Deletes by primary key alone: only the id is bound, so every other field of the passed item
    // is ignored, and an id matching no row deletes nothing and raises no error.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AppItem>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `AppItem` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, AppItem entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Rewrites every column of the row whose id matches the item's id.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppItem>(database) {
      @Override
      protected String createQuery() {
        // There are 22 parameters: 21 SET values in the same order as the INSERT, then the WHERE
        // id. This SQL has no nullif, so an item with id 0 updates only a row whose id is
        // literally 0.
        return "UPDATE OR ABORT `AppItem` SET `id` = ?,`packageName` = ?,`name` = ?,`nameAlias` = ?,`versionName` = ?,`versionCode` = ?,`firstInstallTime` = ?,`lastUpdateTime` = ?,`publicSourceDir` = ?,`latinName` = ?,`launchCount` = ?,`category` = ?,`totalTimeInForeground` = ?,`totalTimeVisible` = ?,`lastTimeUsed` = ?,`lastTimeVisible` = ?,`systemApp` = ?,`pinTopTime` = ?,`icon` = ?,`iconAlias` = ?,`iconLocalCache` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, AppItem entity) {
        // Indexes 1 to 21 mirror the insert binder exactly; a column added to the table must be
        // added to both SQL strings and both binders at the same position.
        statement.bindLong(1, entity.getId());
        if (entity.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPackageName());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getNameAlias() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNameAlias());
        }
        if (entity.getVersionName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVersionName());
        }
        statement.bindLong(6, entity.getVersionCode());
        statement.bindLong(7, entity.getFirstInstallTime());
        statement.bindLong(8, entity.getLastUpdateTime());
        if (entity.getPublicSourceDir() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPublicSourceDir());
        }
        if (entity.getLatinName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLatinName());
        }
        statement.bindLong(11, entity.getLaunchCount());
        if (entity.getCategory() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCategory());
        }
        statement.bindLong(13, entity.getTotalTimeInForeground());
        statement.bindLong(14, entity.getTotalTimeVisible());
        statement.bindLong(15, entity.getLastTimeUsed());
        statement.bindLong(16, entity.getLastTimeVisible());
        statement.bindLong(17, entity.getSystemApp());
        statement.bindLong(18, entity.getPinTopTime());
        statement.bindLong(19, entity.getIcon());
        if (entity.getIconAlias() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getIconAlias());
        }
        if (entity.getIconLocalCache() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getIconLocalCache());
        }
        // The WHERE parameter takes the same id as SET index 1, so an update keeps the row's key
        // unchanged and only its other columns change.
        statement.bindLong(22, entity.getId());
      }
    };
  }

  // Runs the insert in its own transaction and returns the row id that the adapter reports.
  @Override
  public long insert(final AppItem blogPost) {
    // A RoomDatabase check that runs before any work is done, so a disallowed calling context
    // fails before a transaction is opened.
    this.database.assertNotSuspendingTransaction();
    long _result;
    this.database.beginTransaction();
    try {
      // insertAndReturnId runs the INSERT and returns the row id of the new row; save writes this
      // value back into the item.
      _result = this.insertionAdapter.insertAndReturnId(blogPost);
      // The transaction is marked successful only after the insert returns; if the insert throws,
      // this line is skipped, and the endTransaction in finally rolls the insert back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    // _result is assigned only inside the try, so this return is reached only when the insert
    // completed and was committed.
    return _result;
  }

  @Override
  public void delete(final AppItem blogPost) {
    // Same pattern as insert: check the context, open a transaction, run one adapter call, mark
    // success, and always end the transaction in finally.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle binds the item's id into the DELETE and executes it; the count of affected rows is
      // not returned to the caller.
      this.deletionAdapter.handle(blogPost);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final AppItem blogPost) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A missing row is not an error here: when no row has the item's id, the UPDATE changes
      // nothing and the method returns normally.
      this.updateAdapter.handle(blogPost);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void save(final AppItem item) {
    // Items not yet stored (id 0) are inserted and take the generated id; others are updated.
    if (item.getId() == 0L) {
      // The new id is written back into the item, so a second save of the same object updates its
      // row instead of inserting a duplicate. For example, a first save of an item with id 0
      // inserts it and sets its id to the returned row id; the next save takes the update branch.
      item.setId(insert(item));
    } else {
      update(item);
    }
  }

  // Returns the first row whose packageName equals the argument, or null when no row matches.
  @Override
  public AppItem findByPackageName(final String packageName) {
    // limit 1 means at most one row is read; with no ORDER BY, if several rows share a package
    // name, the query does not fix which one is returned.
    final String _sql = "select * from AppItem where packageName=? limit 1";
    // The statement is taken from Room's pool with one argument slot; it must be released once the
    // cursor is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null packageName is bound as SQL NULL, and `packageName = NULL` is never true in SQL, so a
    // null argument always yields a null result, even for rows with a NULL packageName.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    this.database.assertNotSuspendingTransaction();
    // Runs the query directly on the database, with no cancellation signal passed.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are resolved once by name before any row is read; getColumnIndexOrThrow
      // throws if a column is missing, so a renamed column fails here instead of silently reading
      // the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAlias");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfFirstInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfPublicSourceDir = CursorUtil.getColumnIndexOrThrow(_cursor, "publicSourceDir");
      final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
      final int _cursorIndexOfLaunchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "launchCount");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfTotalTimeInForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInForeground");
      final int _cursorIndexOfTotalTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeVisible");
      final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUsed");
      final int _cursorIndexOfLastTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeVisible");
      final int _cursorIndexOfSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "systemApp");
      final int _cursorIndexOfPinTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pinTopTime");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIconAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "iconAlias");
      final int _cursorIndexOfIconLocalCache = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocalCache");
      final AppItem _result;
      // moveToFirst returns false on an empty result, which leads to the null return below;
      // otherwise only the first row is read.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPackageName;
        // Text columns are checked with isNull first, so a stored NULL becomes a null field rather
        // than a value read by getString.
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameAlias;
        if (_cursor.isNull(_cursorIndexOfNameAlias)) {
          _tmpNameAlias = null;
        } else {
          _tmpNameAlias = _cursor.getString(_cursorIndexOfNameAlias);
        }
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final long _tmpFirstInstallTime;
        _tmpFirstInstallTime = _cursor.getLong(_cursorIndexOfFirstInstallTime);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        final String _tmpPublicSourceDir;
        if (_cursor.isNull(_cursorIndexOfPublicSourceDir)) {
          _tmpPublicSourceDir = null;
        } else {
          _tmpPublicSourceDir = _cursor.getString(_cursorIndexOfPublicSourceDir);
        }
        final String _tmpLatinName;
        if (_cursor.isNull(_cursorIndexOfLatinName)) {
          _tmpLatinName = null;
        } else {
          _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
        }
        final int _tmpLaunchCount;
        _tmpLaunchCount = _cursor.getInt(_cursorIndexOfLaunchCount);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final long _tmpTotalTimeInForeground;
        _tmpTotalTimeInForeground = _cursor.getLong(_cursorIndexOfTotalTimeInForeground);
        final long _tmpTotalTimeVisible;
        _tmpTotalTimeVisible = _cursor.getLong(_cursorIndexOfTotalTimeVisible);
        final long _tmpLastTimeUsed;
        _tmpLastTimeUsed = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        final long _tmpLastTimeVisible;
        _tmpLastTimeVisible = _cursor.getLong(_cursorIndexOfLastTimeVisible);
        final int _tmpSystemApp;
        _tmpSystemApp = _cursor.getInt(_cursorIndexOfSystemApp);
        final long _tmpPinTopTime;
        _tmpPinTopTime = _cursor.getLong(_cursorIndexOfPinTopTime);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        final String _tmpIconAlias;
        if (_cursor.isNull(_cursorIndexOfIconAlias)) {
          _tmpIconAlias = null;
        } else {
          _tmpIconAlias = _cursor.getString(_cursorIndexOfIconAlias);
        }
        final String _tmpIconLocalCache;
        if (_cursor.isNull(_cursorIndexOfIconLocalCache)) {
          _tmpIconLocalCache = null;
        } else {
          _tmpIconLocalCache = _cursor.getString(_cursorIndexOfIconLocalCache);
        }
        // The AppItem constructor is called with all 21 values in positional order; that order
        // must match the constructor's parameter list, because no names are checked.
        _result = new AppItem(_tmpId,_tmpPackageName,_tmpName,_tmpNameAlias,_tmpVersionName,_tmpVersionCode,_tmpFirstInstallTime,_tmpLastUpdateTime,_tmpPublicSourceDir,_tmpLatinName,_tmpLaunchCount,_tmpCategory,_tmpTotalTimeInForeground,_tmpTotalTimeVisible,_tmpLastTimeUsed,_tmpLastTimeVisible,_tmpSystemApp,_tmpPinTopTime,_tmpIcon,_tmpIconAlias,_tmpIconLocalCache);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppItem> getAll() {
    // The condition 1=1 matches every row; with no ORDER BY, the list order is whatever order
    // SQLite returns.
    final String _sql = "select * from AppItem where 1=1";
    // Acquired with zero argument slots because the query has no parameters; it is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAlias");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfFirstInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfPublicSourceDir = CursorUtil.getColumnIndexOrThrow(_cursor, "publicSourceDir");
      final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
      final int _cursorIndexOfLaunchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "launchCount");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfTotalTimeInForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInForeground");
      final int _cursorIndexOfTotalTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeVisible");
      final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUsed");
      final int _cursorIndexOfLastTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeVisible");
      final int _cursorIndexOfSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "systemApp");
      final int _cursorIndexOfPinTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pinTopTime");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIconAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "iconAlias");
      final int _cursorIndexOfIconLocalCache = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocalCache");
      // The list is presized to the row count reported by the cursor, so it does not need to grow
      // while rows are added.
      final List<AppItem> _result = new ArrayList<AppItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops when it returns false after the last row.
      while (_cursor.moveToNext()) {
        final AppItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPackageName;
        // Each text column is null-checked before getString, the same way as in findByPackageName,
        // so NULL cells become null fields.
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameAlias;
        if (_cursor.isNull(_cursorIndexOfNameAlias)) {
          _tmpNameAlias = null;
        } else {
          _tmpNameAlias = _cursor.getString(_cursorIndexOfNameAlias);
        }
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final long _tmpFirstInstallTime;
        _tmpFirstInstallTime = _cursor.getLong(_cursorIndexOfFirstInstallTime);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        final String _tmpPublicSourceDir;
        if (_cursor.isNull(_cursorIndexOfPublicSourceDir)) {
          _tmpPublicSourceDir = null;
        } else {
          _tmpPublicSourceDir = _cursor.getString(_cursorIndexOfPublicSourceDir);
        }
        final String _tmpLatinName;
        if (_cursor.isNull(_cursorIndexOfLatinName)) {
          _tmpLatinName = null;
        } else {
          _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
        }
        final int _tmpLaunchCount;
        _tmpLaunchCount = _cursor.getInt(_cursorIndexOfLaunchCount);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final long _tmpTotalTimeInForeground;
        _tmpTotalTimeInForeground = _cursor.getLong(_cursorIndexOfTotalTimeInForeground);
        final long _tmpTotalTimeVisible;
        _tmpTotalTimeVisible = _cursor.getLong(_cursorIndexOfTotalTimeVisible);
        final long _tmpLastTimeUsed;
        _tmpLastTimeUsed = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        final long _tmpLastTimeVisible;
        _tmpLastTimeVisible = _cursor.getLong(_cursorIndexOfLastTimeVisible);
        final int _tmpSystemApp;
        _tmpSystemApp = _cursor.getInt(_cursorIndexOfSystemApp);
        final long _tmpPinTopTime;
        _tmpPinTopTime = _cursor.getLong(_cursorIndexOfPinTopTime);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        final String _tmpIconAlias;
        if (_cursor.isNull(_cursorIndexOfIconAlias)) {
          _tmpIconAlias = null;
        } else {
          _tmpIconAlias = _cursor.getString(_cursorIndexOfIconAlias);
        }
        final String _tmpIconLocalCache;
        if (_cursor.isNull(_cursorIndexOfIconLocalCache)) {
          _tmpIconLocalCache = null;
        } else {
          _tmpIconLocalCache = _cursor.getString(_cursorIndexOfIconLocalCache);
        }
        // A new AppItem is built for each row, so the list holds separate objects that share no
        // state with one another or with any earlier result.
        _item = new AppItem(_tmpId,_tmpPackageName,_tmpName,_tmpNameAlias,_tmpVersionName,_tmpVersionCode,_tmpFirstInstallTime,_tmpLastUpdateTime,_tmpPublicSourceDir,_tmpLatinName,_tmpLaunchCount,_tmpCategory,_tmpTotalTimeInForeground,_tmpTotalTimeVisible,_tmpLastTimeUsed,_tmpLastTimeVisible,_tmpSystemApp,_tmpPinTopTime,_tmpIcon,_tmpIconAlias,_tmpIconLocalCache);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup happens on every path: a failed column lookup or a failure while reading a row
      // still closes the cursor and returns the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
