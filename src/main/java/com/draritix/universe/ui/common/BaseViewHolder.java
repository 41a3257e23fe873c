/*
 * A RecyclerView view holder that only wraps the given item view; @Keep keeps it through code
 * shrinking.
 */
package com.draritix.universe.ui.common;

import android.view.View;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

@Keep
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
