/*
 * Pairs one keyboard key's view with the KeyboardAdapter passed in; the constructor only rejects a
 * null view and stores both references.
 */
package com.draritix.appsearch.nola.page.main.widgets.keyboard;

import app.keyboard.KeyboardAdapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class T9Keyboard$Adapter$ViewHolder extends BaseViewHolder {
    public final KeyboardAdapter adapter;
    public final View view;
    public static final int viewType = 0;

    public T9Keyboard$Adapter$ViewHolder(final KeyboardAdapter adapter, View view) {
        super(view);
        // Kotlin's null check throws before either field is set, naming the parameter "view".
        Intrinsics.checkNotNullParameter(view, "view");
        this.adapter = adapter;
        this.view = view;
    }
}
