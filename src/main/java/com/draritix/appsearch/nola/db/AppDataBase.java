package com.draritix.appsearch.nola.db;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.dao.AppItemDao;

import androidx.room.RoomDatabase;

import app.support.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public abstract class AppDataBase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);

    /**
     * The database is built once, on first access, by DatabaseFactory; later reads return the same
     * instance.
     */
    public static final Lazy<AppDataBase> database = ViewUtils.
            createLazy(DatabaseFactory.INSTANCE);

    public abstract AppItemDao appItemDao();

    public static AppDataBase getInstance() {
        return Companion.getDataBase();
    }

    public final static class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Throws if the lazy value is null, so callers always get a non-null database.
         */
        public final AppDataBase getDataBase() {
            AppDataBase dataBase = AppDataBase.database.getValue();
            Intrinsics.checkNotNullExpressionValue(dataBase, "dataBase");
            return dataBase;
        }

        public Companion() {
        }
    }
}
