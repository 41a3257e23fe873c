/*
 * Routes clicks from several screens through one View.OnClickListener. It covers removing an app
 * from the picked panel list, launching an app from either of two row types, and starting the
 * delayed launch from the terms dialog once its checkbox is checked. Each constructor fixes kind,
 * and onClick dispatches on it.
 */
package app.terms;

import android.view.View;
import android.widget.CheckBox;

import app.panel.picker.PanelItemViewHolder;
import app.preferences.ApplicationUtilsKt;
import app.search.main.AppListItem;
import app.search.main.ItemViewHolder;
import app.ui.panel.AppViewHolder;
import app.util.coroutine.CoroutineLauncher;
import peltarex.PanelListViewModel;

import com.draritix.appsearch.nola.db.AppItem;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for four click actions. The constructor sets kind and stores target and
 * argument as Object, and onClick casts them back per kind, so each constructor's parameter types
 * must match the casts in its branch.
 */
public final class RemoveClickListener implements View.OnClickListener {
    // Selects which click action this listener performs; set by the constructor used.
    public final int kind;
    /**
     * The view holder whose row was clicked, or, for the terms dialog, its checkbox.
     */
    public final Object target;
    /**
     * The row's model, or, for the terms dialog, the dialog itself.
     */
    public final Object argument;
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // Of the four constructors, only the PanelItemViewHolder one sets a kind with no case
            // (4), so it is handled here. Any other unmatched kind would fail on these casts.
            default: {
                final PanelItemViewHolder panelItemViewHolder = (PanelItemViewHolder)this.target;
                final AppItem appItem = (AppItem)this.argument;
                final int viewType = PanelItemViewHolder.VIEW_TYPE;
                Intrinsics.checkParameterIsNotNull(panelItemViewHolder, "this$0");
                Intrinsics.checkParameterIsNotNull(appItem, "$model");
                final PanelListViewModel viewModel = panelItemViewHolder.viewModel;
                Objects.requireNonNull(viewModel);
                // If the item is not in pickedList, remove changes nothing, but the LiveData
                // update, save and refresh still run. The LiveData gets the same list object with
                // the item already removed.
                viewModel.pickedList.remove(appItem);
                viewModel.pickedListLiveData.setValue(viewModel.pickedList);
                viewModel.savePickedPackages();
                viewModel.refreshUnpickedList();
                return;
            }
            // Kind 3 launches the app from the holder's hoverView.
            case 3: {
                final AppViewHolder appViewHolder = (AppViewHolder)this.target;
                final AppItem appItem = (AppItem)this.argument;
                final int defaultViewType = AppViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkParameterIsNotNull(appViewHolder, "this$0");
                Intrinsics.checkParameterIsNotNull(appItem, "$model");
                ApplicationUtilsKt.launchApp(appViewHolder.hoverView, appItem);
                return;
            }
            // Kind 1 unwraps the AppListItem to its AppItem and launches it from the row's
            // itemView.
            case 1: {
                final ItemViewHolder itemViewHolder = (ItemViewHolder)this.target;
                final AppListItem itemModel = (AppListItem)this.argument;
                final int viewType = ItemViewHolder.DEFAULT_STATE;
                Intrinsics.checkParameterIsNotNull(itemViewHolder, "this$0");
                Intrinsics.checkParameterIsNotNull(itemModel, "$model");
                ApplicationUtilsKt.launchApp(itemViewHolder.itemView, itemModel.appItem);
                return;
            }
            // Kind 0 is the terms start button. An unchecked box makes the click do nothing, and a
            // checked one starts TermsDelayedLaunch for the dialog.
            case 0: {
                final CheckBox checkBox = (CheckBox)this.target;
                final TermsConditionDialog termsDialog = (TermsConditionDialog)this.argument;
                final int default_STATE = TermsConditionDialog.DEFAULT_STATE;
                Intrinsics.checkParameterIsNotNull(termsDialog, "this$0");
                if (checkBox.isChecked()) {
                    CoroutineLauncher.launch(new TermsDelayedLaunch(termsDialog));
                }
                return;
            }
        }
    }
    
    public RemoveClickListener(final CheckBox target, final TermsConditionDialog argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public RemoveClickListener(final PanelItemViewHolder target, final AppItem argument) {
        // Kind 4 has no case in onClick, so this listener runs the default removal branch.
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public RemoveClickListener(final ItemViewHolder target, final AppListItem argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public RemoveClickListener(final AppViewHolder target, final AppItem argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }
}
