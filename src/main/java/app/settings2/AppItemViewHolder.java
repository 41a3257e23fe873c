/*
 * Holds one app row view and binds it to a ScaleButtonBinding only when the binding is first read.
 * It also switches off press scaling when the row's root is a ScaleButtonLayout.
 */
package app.settings2;

import android.view.View;

import app.support.ViewUtils;
import app.ui.binding.ScaleButtonBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritix.appsearch.nola.widgets.ScaleButtonLayout;

import kotlin.Lazy;

public final class AppItemViewHolder extends BaseViewHolder
{
    public final View itemView;
    public final Lazy binding;
    
    public AppItemViewHolder(final View itemView) {
        super(itemView);
        this.itemView = itemView;
        final class BindingFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // This reads the itemView field, which the constructor sets before the Lazy is
                // created, so the field is ready whenever the binding is first read.
                return ScaleButtonBinding.bind(AppItemViewHolder.this.itemView);
            }

            BindingFactory() {
                super(0);
            }
        }
        this.binding = ViewUtils.createLazy(new BindingFactory());
        ScaleButtonLayout scaleButtonLayout;
        // The cast is guarded, so a row whose root is any other view type is accepted and left
        // unchanged.
        if (itemView instanceof ScaleButtonLayout) {
            scaleButtonLayout = (ScaleButtonLayout)itemView;
        }
        else {
            scaleButtonLayout = null;
        }
        if (scaleButtonLayout != null) {
            scaleButtonLayout.setScaleEnable(false);
        }
    }
}
