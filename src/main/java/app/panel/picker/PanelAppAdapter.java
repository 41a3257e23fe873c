/*
 * Binds AppItem entries to the item_app layout in a RecyclerView and diffs list updates with
 * UiItemDiff. onCreateViewHolder inflates the row into a PanelItemHolder that carries the shared
 * view model. onBindViewHolder reads the current icon radius style, loads the icon with the
 * matching transformation, and sets the display name and the theme text color. It then attaches a
 * click listener that knows both the holder and the item. Settings and theme are read again on
 * every bind, so rebinding a row picks up changes to them.
 */
package app.panel.picker;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ui.list.DiffListAdapter;

import appclick.AppClickListener;

import app.ui.binding.ScaleButtonBinding;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.db.AppItem;

import app.appsearch.icons.AppIconViewUtilsKt;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import app.launch.AppSettingsManager;

import app.theme.PanelTheme;

import app.support.AppItemUtilsKt;
import app.support.ViewUtils;

import peltarex.PanelListViewModel;

public final class PanelAppAdapter extends DiffListAdapter<AppItem> {
    public final PanelListViewModel viewModel;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppItem model = getCurrentList().get(position);
        PanelItemHolder panelItemHolder = (PanelItemHolder) holder;
        // The Lazy binding is created the first time any bind touches this holder.
        ScaleButtonBinding binding = (ScaleButtonBinding) panelItemHolder.binding.getValue();
        int iconRadiusStyle = AppSettingsManager.instance.getSettings().iconStyle.iconRadiusStyle;
        // Style 2 selects the rounded transformation, style 3 the plain one from the icon
        // utilities, and any other value, such as 1, passes null.
        Transformation<Bitmap> transformation = iconRadiusStyle != 2 ? iconRadiusStyle != 3 ? null : AppIconViewUtilsKt.getTransformation() : AppIconViewUtilsKt.getRoundedTransformation();
        binding.nameView.setText(AppItemUtilsKt.getDisplayName(model));
        binding.nameView.setSingleLine();
        ImageView imageView = binding.iconView;
        AppIconViewUtilsKt.loadIcon(imageView, model, transformation);
        // The color is written only when it differs, which skips a redundant update on recycled
        // holders that already match.
        if (binding.nameView.getCurrentTextColor() != PanelTheme.getTextColor()) {
            binding.nameView.setTextColor(PanelTheme.getTextColor());
        }
        // A new listener is made on each bind, so a recycled row never keeps the item it showed
        // before.
        panelItemHolder.root.setOnClickListener(new AppClickListener(panelItemHolder, model));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PanelItemHolder(ViewUtils.inflateLayout(parent, R.layout.item_app), this.viewModel);
    }

    public PanelAppAdapter(PanelListViewModel panelListViewModel) {
        super(UiItemDiff.DIFF_CALLBACK);
        this.viewModel = panelListViewModel;
    }
}
