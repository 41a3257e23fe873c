package com.draritix.appsearch.nola.manager;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

import kotlin.jvm.internal.Intrinsics;

import cache.DiskCacheFactory;

import modules.AppGlideModule;

/**
 * Glide configuration applied once when Glide initializes.
 */
public final class MyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Disk cache limit of 50 MB: 50 × 1024 × 1024 = 52,428,800 bytes.
        builder.diskCacheFactory = new DiskCacheFactory(context, 50 * 1024 * 1024);
    }
}
