/*
 * Helpers that put app icons and names into launcher-style views using Glide. bindAppItem reads
 * the icon style from AppSettingsManager, picks a circle, rounded or no transformation, and then
 * calls loadIcon. loadIcon tries a stored icon file, then a cached icon file, then the app's
 * android.resource URI, and finally falls back to LoadDynamicIconCoroutine on a background thread.
 * Every path except the app's own entry ends in applyIconOptions. The three Lazy fields hold
 * shared values that are created on first use.
 */
package app.appsearch.icons;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.db.AppItem;

import app.preferences.AppIconFiles;
import app.animation.AppColors;
import kotlin.Lazy;
import app.ui.binding.ScaleButtonBinding;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.view.View;
import app.color.ColorResolver;
import kotlin.jvm.internal.Intrinsics;
import app.launch.AppSettingsIconStyle;
import app.launch.AppSettingsManager;
import app.launch.AppSettingsPrefsKt;
import app.support.AppItemUtilsKt;
import app.support.ViewUtils;
import app.util.coroutine.CoroutineLauncher;
import app.theme.KeyboardTheme;

public final class AppIconViewUtilsKt {
    /**
     * Icon label size in dp: the dimension in pixels divided by screen density, computed on first
     * access.
     */
    public static final Lazy iconTextSize = ViewUtils.createLazy(IconTextSizeLazy.INSTANCE);

    public static final Lazy roundedTransform = ViewUtils.createLazy(RoundedTransformLazy.INSTANCE);

    /**
     * Holds a single CircleCrop, reused by every circular icon request.
     */
    public static final Lazy transformation = ViewUtils.createLazy(TransformationLazy.INSTANCE);

    /**
     * Load package icon from package name.
     */
    public static final void loadIcon(
            ImageView imageView,
            AppItem appItem,
            Transformation<Bitmap> transformation) {
        Intrinsics.checkNotNullParameter(appItem, "app");

        // load from the icon file or the local cache if available
        String iconAlias = appItem.getIconAlias();
        // Stays null when neither the alias nor the local cache is set, which selects the resource
        // and package manager path below.
        RequestBuilder<Drawable> request = null;

        // An alias wins over the local cache; a null or empty string counts as missing for both.
        if (!(iconAlias == null || iconAlias.length() == 0)) {
            request = Glide.with(imageView).load(AppItemUtilsKt.getIconFile(appItem));
        } else {
            String iconLocalCache = appItem.getIconLocalCache();

            if (!(iconLocalCache == null || iconLocalCache.length() == 0)) {
                request = Glide.with(imageView).load(AppIconFiles.getIconFile(appItem));
            }
        }

        if (request == null) {
            // load from the app's resources, else from the package manager in the background
            Uri dynamicIcon = null;

            if (appItem.getIcon() != 0) {
                dynamicIcon = Uri.parse(new StringBuilder("android.resource://")
                        .append(appItem.getPackageName())
                        .append('/')
                        .append(appItem.getIcon())
                        .toString());
            }

            LoadDynamicIconCoroutine loadDynamic;
            if (dynamicIcon == null) {
                loadDynamic = new LoadDynamicIconCoroutine(imageView, appItem, transformation, null);
            } else {
                // Any exception while building or starting the URI request drops to the package
                // manager lookup instead of failing the bind.
                try {
                    RequestBuilder<Drawable> fromUri = Glide.with(imageView.getContext()).load(dynamicIcon);
                    Intrinsics.checkNotNullExpressionValue(fromUri, "with(context).load(uri)");
                    applyIconOptions(fromUri, imageView, transformation);
                    // Return so the background lookup below is not launched as well.
                    return;
                } catch (Exception e) {
                    loadDynamic = new LoadDynamicIconCoroutine(imageView, appItem, transformation, null);
                }
            }
            // The lookup runs in the background and posts the drawable back to the main thread
            // through ApplyDynamicIconCoroutine.
            CoroutineLauncher.launchInBackground(loadDynamic);
        } else {
            applyIconOptions(request, imageView, transformation);
        }
    }

    /**
     * Bind common app item to keyboard app view
     */
    public static final void bindAppItem(ScaleButtonBinding scaleButtonBinding, AppItem appItem) {
        Intrinsics.checkNotNullParameter(appItem, "app");

        // display app icon
        AppSettingsIconStyle appSettingsIconStyle = AppSettingsManager.instance.getSettings().iconStyle;
        Transformation<Bitmap> transform = null;

        // Style 2 picks rounded corners and 3 a circle crop; any other value leaves the icon
        // untransformed.
        int i = appSettingsIconStyle.iconRadiusStyle;
        if (i != 2) {
            if (i == 3) {
                transform = getTransformation();
            }
        } else {
            transform = getRoundedTransformation();
        }
        // The app's own entry uses its launcher mipmap and string name instead of the package
        // lookups. It skips applyIconOptions, so it keeps Glide's default caching.
        if (Intrinsics.areEqual(appItem.getPackageName(), "com.draritix.appsearch.nola")) {
            scaleButtonBinding.nameView.setText(R.string.app_name);
            RequestBuilder<Drawable> request = Glide.with(scaleButtonBinding.iconView).load(Integer.valueOf(R.mipmap.ic_launcher));

            (transform == null ? request :
                    request.transform(transform)).into(scaleButtonBinding.iconView);
        } else {
            scaleButtonBinding.nameView.setText(AppItemUtilsKt.getDisplayName(appItem));
            ImageView iconView = scaleButtonBinding.iconView;
            Intrinsics.checkNotNullExpressionValue(iconView, "iconView");
            loadIcon(iconView, appItem, transform);
        }

        // display app name
        if (appSettingsIconStyle.textHide) {
            // Only a VISIBLE label is switched to GONE, so it takes no space; one already
            // INVISIBLE or GONE is left as is.
            TextView nameView = scaleButtonBinding.nameView;
            Intrinsics.checkNotNullExpressionValue(nameView, "nameView");

            if (nameView.getVisibility() == View.VISIBLE) {
                TextView nameView2 = scaleButtonBinding.nameView;
                Intrinsics.checkNotNullExpressionValue(nameView2, "nameView");

                nameView2.setVisibility(View.GONE);
            }
        } else {
            // A view bound while names were hidden is shown again.
            if (scaleButtonBinding.nameView.getVisibility() != View.VISIBLE) {
                scaleButtonBinding.nameView.setVisibility(View.VISIBLE);
            }
            // Text style
            if (!Intrinsics.areEqual(scaleButtonBinding.nameView.getTypeface(), AppSettingsPrefsKt.getTypeface(appSettingsIconStyle))) {
                // Like the setters below, this runs only when the value differs, so rebinding an
                // unchanged view changes nothing.
                scaleButtonBinding.nameView.setTypeface(AppSettingsPrefsKt.getTypeface(appSettingsIconStyle));
            }
            // Text color
            if (KeyboardTheme.primaryColor == 0) {
                // Zero counts as "not loaded yet": the primary text color is fetched once and
                // cached in KeyboardTheme for later binds.
                KeyboardTheme.primaryColor = AppColors.getPrimaryTextColor();
            }
            if (scaleButtonBinding.nameView.getCurrentTextColor() != KeyboardTheme.primaryColor) {
                scaleButtonBinding.nameView.setTextColor(KeyboardTheme.primaryColor);
            }
            // Text size
            if (!(appSettingsIconStyle.textSize == 0.0f) && scaleButtonBinding.nameView.getTextSize() != appSettingsIconStyle.textSize) {
                // A configured size of 0 leaves the layout's own size; any other value is applied
                // in dp.
                scaleButtonBinding.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, appSettingsIconStyle.textSize);
            }
            // Max lines
            if ((scaleButtonBinding.nameView.getMaxLines() == 1) != appSettingsIconStyle.textSingleLine) {
                // A single-line setting gives 1 line, otherwise 2; the check treats any max other
                // than 1 as multi-line.
                scaleButtonBinding.nameView.setMaxLines(appSettingsIconStyle.textSingleLine ? 1 : 2);
            }
            // Text shadow
            if (appSettingsIconStyle.textShadow) {
                // A 2 px blur offset by 1 px right and down, in the gray_55 color.
                scaleButtonBinding.nameView.setShadowLayer(2.0f, 1.0f, 1.0f, ColorResolver.getColor(R.color.gray_55, null, 1));
            } else {
                // A recycled view loses the shadow once the option is off.
                scaleButtonBinding.nameView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            }
        }
    }

    /**
     * Apply global icon options.
     */
    public static final void applyIconOptions(RequestBuilder<Drawable> request,
                                         ImageView imageView,
                                         Transformation<Bitmap> transformation) {
        RequestBuilder<Drawable> styled = request;
        if (transformation != null) {
            // The transformation is optional; null leaves the request unchanged.
            styled = request.transform(transformation);
        }

        // The memory cache is skipped and only the transformed resource is kept on disk, so each
        // load decodes from the disk cache or the source rather than reusing an in-memory bitmap.
        styled.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    /**
     * Get default shared transformation.
     */
    public static final CircleCrop getTransformation() {
        // The shared CircleCrop built by TransformationLazy; the cast matches what that factory
        // returns.
        return (CircleCrop) transformation.getValue();
    }

    /**
     * Get default rounded shared transformation.
     */
    public static final RoundedCorners getRoundedTransformation() {
        // The shared RoundedCorners from RoundedTransformLazy, with a 10 dp radius scaled by the
        // system display density.
        return (RoundedCorners) roundedTransform.getValue();
    }
}
