/*
 * Holds one item_app row view and the panel list view model for PanelAppAdapter.
 * ViewUtils.createLazy wraps the ScaleButtonBinding, so the binding is not made in the constructor
 * and is only created when the adapter first calls getValue().
 */
package app.panel.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ScaleButtonBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import app.support.ViewUtils;

import peltarex.PanelListViewModel;

public final class PanelItemHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final View root;
    public final PanelListViewModel viewModel;
    public final Lazy binding;

    public PanelItemHolder(View view, PanelListViewModel panelListViewModel) {
        super(view);
        this.root = view;
        this.viewModel = panelListViewModel;
        this.binding = ViewUtils.createLazy(new Function0() {
            @Override
            public final Object invoke() {
                // The binding is built on root, the row view passed to the constructor.
                return ScaleButtonBinding.bind(PanelItemHolder.this.root);
            }
        });
    }
}
