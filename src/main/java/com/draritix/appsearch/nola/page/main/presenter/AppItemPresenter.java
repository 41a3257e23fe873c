/*
 * Holds one app item's view for a list adapter and, during construction, builds a click helper
 * around a ClickAction bound to this holder with code 7.
 */
package com.draritix.appsearch.nola.page.main.presenter;

import action.ClickAction;

import helper.ClickHelper;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class AppItemPresenter extends BaseViewHolder {

    public final View view;

    public final ClickHelper clickHelper;

    public static final int viewType = 0;
    public AppItemPresenter(View view) {
        super(view);
        this.view = view;
        clickHelper = new ClickHelper(new ClickAction(this, 7));
    }
}
