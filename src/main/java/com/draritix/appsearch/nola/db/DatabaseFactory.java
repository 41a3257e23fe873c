/*
 * Builds the Room database file named "database" from the context in AppContextHolder. Each call
 * to invoke builds a new database object, so it is meant to be run through AppDataBase's Lazy.
 */
package com.draritix.appsearch.nola.db;

import kotlin.jvm.internal.Lambda;

import androidx.room.Room;

import kotlin.jvm.functions.Function0;

import app.context.AppContextHolder;

public final class DatabaseFactory extends Lambda implements Function0 {

    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    public DatabaseFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Room.databaseBuilder(
                AppContextHolder.getContext(), AppDataBase.class, "database").build();
    }
}
