package com.draritix.appsearch.nola.page.tornedor;

import action.ClickAction;

import detach.DetachAction;

import helper.ClickHelper;

import listener.ItemClickListener;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritix.appsearch.nola.db.AppItem;

/**
 * Holds a row for a hidden app, with two click helpers and a click listener on the whole row.
 */
public final class HideAppItemPresenter extends BaseViewHolder {
    public static final int viewType = 0;

    public final View view;
    /**
     * Not set by the constructor; it stays null until assigned from outside.
     */
    public AppItem appItem;

    public final ClickHelper clickHandler = new ClickHelper(new ClickAction(this, 3));
    public final ClickHelper detachHandler = new ClickHelper(DetachAction.DEFAULT);

    public HideAppItemPresenter(View view) {
        super(view);
        this.view = view;
        // Uses the same code 3 as clickHandler's ClickAction, so both paths receive this holder
        // with the same code.
        view.setOnClickListener(new ItemClickListener(this, 3));

    }
}
