/*
 * Gives callers one shared Room database. The database field wraps DatabaseFactory in a Lazy, so
 * the first read builds the database and later reads return the same instance. getInstance reaches
 * it through Companion.getDataBase.
 */
package com.draritix.appsearch.nola.db;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.dao.AppItemDao;

import androidx.room.RoomDatabase;

import kotlin.reflect.KProperty;

import app.support.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public abstract class AppDataBase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);

    public static final Lazy<AppDataBase> database = ViewUtils.
            createLazy(DatabaseFactory.INSTANCE);

    /**
     * AppDataBase_Impl implements this by building the DAO once and reusing it.
     */
    public abstract AppItemDao appItemDao();

    public static AppDataBase getInstance() {
        return Companion.getDataBase();
    }

    public final static class Companion {

        /**
         * Holds one reference to Companion's dataBase property and its getter signature, for
         * Kotlin reflection.
         */
        public static final KProperty[] delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference reference = new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(AppDataBase.Companion.class), "dataBase",
                    "getDataBase()Lcom/draritix/appsearch/nola/db/AppDataBase;");
            properties[0] = reference;
            delegatedProperties = properties;
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final AppDataBase getDataBase() {
            AppDataBase dataBase = AppDataBase.database.getValue();
            // Throws NullPointerException naming dataBase if the Lazy yields null, so callers
            // never receive null.
            Intrinsics.checkNotNullExpressionValue(dataBase, "dataBase");
            return dataBase;
        }

        public Companion() {
        }
    }
}
