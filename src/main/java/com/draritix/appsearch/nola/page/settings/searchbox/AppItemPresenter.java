/*
 * Holds one app row in the search box settings list, wires a click helper with ClickAction code
 * 19, and turns off press scaling when the row is a ScaleButtonLayout.
 */
package com.draritix.appsearch.nola.page.settings.searchbox;

import action.ClickAction;

import helper.ClickHelper;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritix.appsearch.nola.widgets.ScaleButtonLayout;

public final class AppItemPresenter extends BaseViewHolder {

    public final View view;

    /**
     * This initializer runs after super(view) but before this.view is set, so the ClickAction sees
     * this holder with its view field still null.
     */
    public final ClickHelper clickHelper = new ClickHelper(new ClickAction(this, 19));
    public AppItemPresenter(View view) {
        super(view);
        this.view = view;

        if (view instanceof ScaleButtonLayout) {
            ((ScaleButtonLayout)view).setScaleEnable(false);
        }
    }
}
