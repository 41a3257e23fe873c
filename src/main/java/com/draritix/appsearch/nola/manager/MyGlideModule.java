/*
 * @GlideModule lets Glide find this module and apply its options. applyOptions puts Glide's disk
 * cache in the app's internal cache directory, capped at 50 * 1024 * 1024 = 52,428,800 bytes (50
 * MiB).
 */
package com.draritix.appsearch.nola.manager;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Throws NullPointerException naming the parameter if Glide passes null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 50 * 1024 * 1024));
    }
}
