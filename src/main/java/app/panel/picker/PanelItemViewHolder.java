/*
 * Holds one picked-app row for PanelPickerAdapter together with the panel list view model. The
 * icon, name and remove button are each found by id through a Lazy, so no lookup runs in the
 * constructor and each one waits until the adapter first needs that view. The adapter reads them
 * through getValue(), and getNameView() is a typed shortcut for the name.
 */
package app.panel.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draritix.appsearch.nola.R;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import app.support.ViewUtils;

import peltarex.PanelListViewModel;

public final class PanelItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final View root;
    public final PanelListViewModel viewModel;
    /**
     * Each of these three Lazy fields resolves against root, so they all refer to views inside
     * this holder's own row.
     */
    public final Lazy iconView;
    public final Lazy nameView;
    public final Lazy removeButton;

    public PanelItemViewHolder(View view, PanelListViewModel panelListViewModel) {
        super(view);
        this.root = view;
        this.viewModel = panelListViewModel;
        this.iconView = ViewUtils.createLazy(new Function0() {
            @Override
            public final Object invoke() {
                return (ImageView) PanelItemViewHolder.this.root.findViewById(R.id.icon_view);
            }
        });
        this.nameView = ViewUtils.createLazy(new Function0() {
            @Override
            public final Object invoke() {
                return (TextView) PanelItemViewHolder.this.root.findViewById(R.id.name_view);
            }
        });
        this.removeButton = ViewUtils.createLazy(new Function0() {
            @Override
            public final Object invoke() {
                // The remove button is kept as a plain View, since only a click listener is set on
                // it.
                return PanelItemViewHolder.this.root.findViewById(R.id.remove_button);
            }
        });
    }

    /**
     * This cast requires the row layout to give a TextView the name_view id, and the adapter calls
     * it up to three times per bind.
     */
    public final TextView getNameView() {
        return (TextView) this.nameView.getValue();
    }
}
