/*
 * Binds the list of picked AppItem entries, each row having a remove button, and diffs updates by
 * package name through PackageNameDiff. The constructor fixes the row layout once, from the
 * panelTextPosition setting. onCreateViewHolder inflates that layout into a PanelItemViewHolder.
 * onBindViewHolder loads the icon with the current radius transformation, sets the name and theme
 * text color, and then sets click listeners on both the row and the remove button for the item
 * being bound.
 */
package app.panel.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ui.list.DiffListAdapter;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.db.AppItem;

import app.appsearch.icons.AppIconViewUtilsKt;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import app.ellatro.ItemClickListener;

import java.util.Objects;

import app.terms.RemoveClickListener;

import app.launch.AppSettingsManager;

import app.theme.PanelTheme;

import app.support.AppItemUtilsKt;
import app.support.ViewUtils;

import peltarex.PanelListViewModel;

public final class PanelPickerAdapter extends DiffListAdapter<AppItem> {
    /**
     * The layout is chosen only in the constructor, so changing the text position setting later
     * does not affect an adapter that already exists.
     */
    public int layoutId;
    public final PanelListViewModel viewModel;

    public PanelPickerAdapter(PanelListViewModel panelListViewModel) {
        super(PackageNameDiff.DIFF_CALLBACK);
        this.viewModel = panelListViewModel;
        AppSettingsManager settingsManager = AppSettingsManager.instance;
        // Only the exact string "above" selects the text-above layout, and any other value,
        // including null, falls back to the text-below layout.
        this.layoutId = Objects.equals(settingsManager.getSettings().panelTextPosition, "above") ? R.layout.item_panel_preference_picked_text_above : R.layout.item_panel_preference_picked_text_below;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppItem model = getCurrentList().get(position);
        PanelItemViewHolder panelItemViewHolder = (PanelItemViewHolder) holder;
        int iconRadiusStyle = AppSettingsManager.instance.getSettings().iconStyle.iconRadiusStyle;
        // The mapping is the same as in PanelAppAdapter: 2 gives rounded, 3 gives the plain
        // transformation, and anything else gives null.
        Transformation<Bitmap> transformation = iconRadiusStyle != 2 ? iconRadiusStyle != 3 ? null : AppIconViewUtilsKt.getTransformation() : AppIconViewUtilsKt.getRoundedTransformation();
        ImageView imageView = (ImageView) panelItemViewHolder.iconView.getValue();
        AppIconViewUtilsKt.loadIcon(imageView, model, transformation);
        panelItemViewHolder.getNameView().setText(AppItemUtilsKt.getDisplayName(model));
        // The text color is only set when it differs, so a holder that already has the theme color
        // is left alone.
        if (panelItemViewHolder.getNameView().getCurrentTextColor() != PanelTheme.getTextColor()) {
            panelItemViewHolder.getNameView().setTextColor(PanelTheme.getTextColor());
        }
        // Both listeners receive the holder and model from this bind, which replaces any listeners
        // left from an earlier bind of a recycled holder.
        panelItemViewHolder.root.setOnClickListener(new ItemClickListener(panelItemViewHolder, model));
        ((View) panelItemViewHolder.removeButton.getValue()).setOnClickListener(new RemoveClickListener(panelItemViewHolder, model));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PanelItemViewHolder(ViewUtils.inflateLayout(parent, this.layoutId), this.viewModel);
    }
}
