/*
 * Concrete Room database at schema version 1 with a single table, AppItem. createOpenHelper builds
 * a RoomOpenHelper delegate that creates the schema on a fresh file and checks it on existing
 * ones. The delegate also sets up change tracking and callbacks when the file is opened. The
 * invalidation tracker watches AppItem, and appItemDao hands out one DAO instance shared by all
 * callers.
 */
package com.draritix.appsearch.nola.db;

import android.content.Context;

import app.dao.AppItemDao;
import app.dao.AppItemDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {

    public static final int INIT_MARKER;
    /**
     * Volatile is required by the double-checked locking in appItemDao, so a thread that sees a
     * non-null value also sees a fully constructed DAO.
     */
    public volatile AppItemDao _appItemDao;

    static {
        INIT_MARKER = 0;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 and the two hashes passed after the delegate are compared by RoomOpenHelper
        // with what room_master_table holds. A fresh file gets createAllTables and then onCreate,
        // and a mismatched hash leads to schema validation or migration.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // These column types and NOT NULL flags must match the column map in
                // onValidateSchema and the identity hash. Changing only one of them makes
                // validation fail on open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `name` TEXT, `nameAlias` TEXT, `versionName` TEXT, `versionCode` INTEGER NOT NULL, `firstInstallTime` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `publicSourceDir` TEXT, `latinName` TEXT, `launchCount` INTEGER NOT NULL, `category` TEXT, `totalTimeInForeground` INTEGER NOT NULL, `totalTimeVisible` INTEGER NOT NULL, `lastTimeUsed` INTEGER NOT NULL, `lastTimeVisible` INTEGER NOT NULL, `systemApp` INTEGER NOT NULL, `pinTopTime` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `iconAlias` TEXT, `iconLocalCache` TEXT)");
                // Composite index on (id, packageName). It is also listed in the validation index
                // set, so both must change together.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AppItem_id_packageName` ON `AppItem` (`id`, `packageName`)");
                // Room's bookkeeping table. Its single row, id 42, is overwritten by INSERT OR
                // REPLACE, so it always holds the current identity hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9a4cbe6b9028c08deb230581d5c4e29')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Drops only AppItem and leaves room_master_table in place. The next
                // createAllTables rebuilds the table and rewrites the hash row.
                _db.execSQL("DROP TABLE IF EXISTS `AppItem`");
                int marker = INIT_MARKER;
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size;_i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                int marker = INIT_MARKER;
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                int marker = INIT_MARKER;
                // mDatabase and the invalidation tracker are set up before any callback's onOpen
                // runs, so callbacks receive a fully prepared database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
                // Removes the triggers Room uses to keep FTS content tables in sync, so that none
                // survive a migration.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Sized for the 21 columns. Each Column takes a name, a type, a not-null flag, a
                // primary-key position and a default value. For example, id is INTEGER, not null,
                // at key position 1, while every other column has position 0.
                final HashMap<String, TableInfo.Column> _columnsAppItem = new HashMap<String, TableInfo.Column>(21);
                _columnsAppItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("nameAlias", new TableInfo.Column("nameAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("firstInstallTime", new TableInfo.Column("firstInstallTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("publicSourceDir", new TableInfo.Column("publicSourceDir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("latinName", new TableInfo.Column("latinName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("launchCount", new TableInfo.Column("launchCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("totalTimeInForeground", new TableInfo.Column("totalTimeInForeground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("totalTimeVisible", new TableInfo.Column("totalTimeVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("lastTimeUsed", new TableInfo.Column("lastTimeUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("lastTimeVisible", new TableInfo.Column("lastTimeVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("systemApp", new TableInfo.Column("systemApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("pinTopTime", new TableInfo.Column("pinTopTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("iconAlias", new TableInfo.Column("iconAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppItem.put("iconLocalCache", new TableInfo.Column("iconLocalCache", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppItem = new HashSet<TableInfo.ForeignKey>(0);
                // Holds the one expected index, non-unique, on the columns id and packageName in
                // that order.
                final HashSet<TableInfo.Index> _indicesAppItem = new HashSet<TableInfo.Index>(1);
                _indicesAppItem.add(new TableInfo.Index("index_AppItem_id_packageName", false, Arrays.asList("id","packageName")));
                final TableInfo _infoAppItem = new TableInfo("AppItem", _columnsAppItem, _foreignKeysAppItem, _indicesAppItem);
                // TableInfo.read loads the live schema of AppItem. equals compares the columns,
                // foreign keys and indices.
                final TableInfo _existingAppItem = TableInfo.read(_db, "AppItem");
                if (!_infoAppItem.equals(_existingAppItem)) {
                    // Returning false makes RoomOpenHelper reject the database. The message shows
                    // the expected and found schemas side by side.
                    return new RoomOpenHelper.ValidationResult(false, "AppItem(com.draritix.appsearch.nola.db.AppItem).\n"
                            + " Expected:\n" + _infoAppItem + "\n"
                            + " Found:\n" + _existingAppItem);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f9a4cbe6b9028c08deb230581d5c4e29", "cb2ca203543a581a3511d38747cb1f88");
        Context context = config.context;
        String name = config.name;
        // Without a context there is nowhere to open the file, so this fails early with
        // IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        FrameworkSQLiteOpenHelperFactory factory = (FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory;
        // A null name gives an in-memory database. The false flag keeps the file in the normal
        // database directory instead of the no-backup one.
        return new FrameworkSQLiteOpenHelper(context, name, openHelper, false);
    }

    @Override
    public void clearAllTables() {
        // Empties AppItem but keeps the table, its index and the hash row, so no schema check is
        // triggered afterwards.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `AppItem`");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so only AppItem is watched. Observers are
        // told whenever it changes.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "AppItem");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so its list is empty.
        _typeConvertersMap.put(AppItemDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public AppItemDao appItemDao() {
        // The lock is skipped once the DAO exists. The second null check inside the lock stops two
        // racing threads from each building one.
        if (_appItemDao != null) {
            return _appItemDao;
        } else {
            synchronized(this) {
                if(_appItemDao == null) {
                    _appItemDao = new AppItemDaoImpl(this);
                }
                return _appItemDao;
            }
        }
    }
}
