/*
 * Builds the edit dialog's content view for one app. It inflates the layout, then loads the app's
 * icon with a transformation chosen from the icon settings. It fills the name field with the
 * display name, sets a hint and makes the icon clickable. A local broadcast receiver, registered
 * in the constructor and unregistered on detach, listens for icon picks. It stores each picked
 * file name in pickedIconName and shows that file from CacheDirs.aliasIconDir.
 * EditDialogCancelListener later reads pickedIconName to delete the picked file when the dialog is
 * cancelled.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.appsearch.icons.AppIconViewUtilsKt;
import app.ellatro.ClickHandler;
import app.launch.AppSettingsManager;
import app.preferences.CacheDirs;
import app.support.AppItemUtilsKt;
import app.support.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.db.AppItem;

import java.io.File;

@SuppressLint({"ViewConstructor"})
public final class AppEditView extends FrameLayout {
    public static final int UNSET = 0;
    public final AppItem app;
    // The three view fields are lazy lookups by id. They can only find their views after the
    // inflate call in the constructor, so no getValue may run before it.
    public final kotlin.Lazy editTextLazy;
    public final kotlin.Lazy hintViewLazy;
    public final kotlin.Lazy iconViewLazy;
    public final AppEditView.IconPickReceiver iconPickReceiver;
    // Null until a pick broadcast arrives. Each broadcast overwrites it, and a null intent or a
    // missing extra sets it back to null.
    public String pickedIconName;

    public AppEditView(Context context, AppItem appItem) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appItem, "app");
        this.app = appItem;
        this.iconViewLazy = kotlin.LazyKt.lazy(
                new AppEditView.IconViewInitializer()
                );
        this.editTextLazy = kotlin.LazyKt.lazy(
        new AppEditView.EditTextInitializer()
        );
        this.hintViewLazy = kotlin.LazyKt.lazy(
                new AppEditView.HintViewInitializer()
                );
        this.iconPickReceiver = new AppEditView.IconPickReceiver();
        // Inflating with this view as the root attaches the layout's children to it. The lazy
        // findViewById lookups below need those children to be in place.
        LayoutInflater.from(context).inflate(R.layout.dialog_app_edit, this);

        Transformation<Bitmap> options = null;
        // A value of 2 selects the rounded transformation and 3 selects getTransformation. Any
        // other value leaves options null. For example, a value of 1 makes loadIcon run with no
        // transformation.
        int iconOption = AppSettingsManager.instance.getSettings().iconStyle.iconRadiusStyle;
        if (iconOption == 2) {
            options = AppIconViewUtilsKt.getRoundedTransformation();
        } else if (iconOption == 3) {
            options = AppIconViewUtilsKt.getTransformation();
        }

        ImageView imageView = this.getIconView();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "iconView");
        AppIconViewUtilsKt.loadIcon(imageView, appItem, options);
        ((EditText) this.editTextLazy.getValue()).setText(AppItemUtilsKt.getDisplayName(appItem));
        ((TextView) this.hintViewLazy.getValue()).setText(this.getContext().getString(R.string.app_edit_hint, ResourceUtils.getString(R.string.app_name)));
        // The click handler receives this whole view, not only the icon view.
        this.getIconView().setOnClickListener(new ClickHandler(this));
        // Only local broadcasts with the action action_icon_pick_success reach iconPickReceiver.
        // The matching unregister is in onDetachedFromWindow.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(this.iconPickReceiver, new IntentFilter("action_icon_pick_success"));
    }

    public final ImageView getIconView() {
        return (ImageView)this.iconViewLazy.getValue();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        // Unregistering here stops pick broadcasts from reaching a view that has left its window.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(this.iconPickReceiver);
        super.onDetachedFromWindow();
    }

    public final class IconPickReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // The file name is read from the extra extra_icon_pick_file_name.
            AppEditView.this.pickedIconName = intent == null ? null : intent.getStringExtra("extra_icon_pick_file_name");
            AppEditView appEditView = AppEditView.this;
            String fileName = appEditView.pickedIconName;
            // With a null name the icon view keeps its current image. Otherwise Glide loads the
            // named file from the alias icon directory into the icon view.
            if (fileName != null) {
                Glide.with(appEditView.getIconView()).load(new File(CacheDirs.aliasIconDir, fileName)).into(appEditView.getIconView());
            }
        }
    }

    // Each of the three initializers runs once, on the first getValue, and looks up its view by id
    // in this view's inflated layout.
    final class EditTextInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        EditTextInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (EditText)AppEditView.this.findViewById(R.id.edit_text);
        }
    }

    final class HintViewInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        HintViewInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView)AppEditView.this.findViewById(R.id.hint_view);
        }
    }

    final class IconViewInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        IconViewInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (ImageView)AppEditView.this.findViewById(R.id.icon_view);
        }
    }
}
