/*
 * Loads an app's icon, then shows that app's popup menu with a disabled header item made of the
 * icon and the app name. The icon source is chosen in order. If an icon alias is set, the custom
 * icon file is used. Otherwise the locally cached icon file is used when one is recorded.
 * Otherwise the icon comes from the package manager for the installed package. The sized drawable
 * goes to PopupMenuShowCoroutine through CoroutineLauncher.launchOnMain. That coroutine builds the
 * header, inflates one of two menus depending on whether the app is recommended, and sends item
 * clicks to ClickDispatcher with the same host.
 */
package app.popup;

import android.text.Spanned;
import android.graphics.Color;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import app.context.AppContextHolder;
import app.util.coroutine.CoroutineLauncher;
import app.deferred.ClickDispatcher;
import app.preferences.AppIconFiles;
import app.support.AppItemUtilsKt;
import app.support.TableUtils;
import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.db.AppItem;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.draritix.appsearch.nola.page.main.widgets.AppItemPopupMenu$show$1", f = "AppItemPopupMenu.kt", l = {}, m = "invokeSuspend")
public final class LoadPopupIconCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final AppItemMenuHost popupMenu;

    public LoadPopupIconCoroutine(AppItemMenuHost popupMenu, kotlin.coroutines.Continuation<? super LoadPopupIconCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.popupMenu = popupMenu;
    }

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        return new LoadPopupIconCoroutine(this.popupMenu, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When the icon lookup throws, the launch below is never reached, so no menu appears.
        try {
            kotlin.ResultKt.throwOnFailure(result);
            AppItem appItem = this.popupMenu.app;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appItem, "<this>");
            String iconAlias = appItem.getIconAlias();
            Drawable icon;
            // Example: alias "a.png" reads the alias file. A null alias with an empty cache value
            // asks the package manager.
            if (iconAlias != null && iconAlias.length() != 0) {
                // createFromPath returns null for a file it cannot decode, which leaves the header
                // as text only.
                icon = Drawable.createFromPath(AppItemUtilsKt.getIconFile(appItem).getAbsolutePath());
            } else {
                String iconLocalCache = appItem.getIconLocalCache();
                if (iconLocalCache == null || iconLocalCache.length() == 0) {
                    icon = AppContextHolder.getContext().getPackageManager().getApplicationIcon(appItem.getPackageName());
                } else {
                    icon = Drawable.createFromPath(AppIconFiles.getIconFile(appItem).getAbsolutePath());
                }
            }
            if (icon != null) {
                // The icon is sized to a square 25dp wide, so it fits on the menu's title line.
                int size = TableUtils.dpToPx(25);
                icon.setBounds(0, 0, size, size);
            }
            CoroutineLauncher.launchOnMain(new PopupMenuShowCoroutine(this.popupMenu, icon, null));
            return kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. The leading throw lets this branch end without a
            // return value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as a missing package) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged,
        // checked or not.
        throw (T) thrown;
    }

    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.draritix.appsearch.nola.page.main.widgets.AppItemPopupMenu$show$1$1", f = "AppItemPopupMenu.kt", l = {}, m = "invokeSuspend")
    public static final class PopupMenuShowCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
        public final AppItemMenuHost menuHost;
        public final Drawable icon;

        public PopupMenuShowCoroutine(AppItemMenuHost menuHost, Drawable icon, kotlin.coroutines.Continuation<? super PopupMenuShowCoroutine> continuation) {
            super(1, (kotlin.coroutines.Continuation) continuation);
            this.menuHost = menuHost;
            this.icon = icon;
        }

        @Override
        public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
            return new PopupMenuShowCoroutine(this.menuHost, this.icon, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            Context context = this.menuHost.view.getContext();
            PopupMenu popupMenu = new PopupMenu(context, this.menuHost.view);
            // With an icon, three spaces go in front of the name, and the ImageSpan below replaces
            // the first one. Example: "Mail" becomes "   Mail", 7 characters long; the colour
            // spans cover 0 to 7, the image covers character 0, and two spaces remain as a gap.
            // With no icon the text is just "Mail".
            SpannableString spannableString = new SpannableString(kotlin.jvm.internal.Intrinsics.stringPlus(this.icon == null ? "" : "   ", this.menuHost.app.getName()));
            Drawable drawable = this.icon;
            // The header gets white text on colorSecondary across its whole length.
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.colorSecondary)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (drawable != null) {
                spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            popupMenu.getMenu().add(0, 0, 0, spannableString);
            // This runs before the inflate, while the header is the only item, so index 0 is the
            // header. Disabling it keeps it from being clicked.
            popupMenu.getMenu().getItem(0).setEnabled(false);
            popupMenu.getMenuInflater().inflate(this.menuHost.app.isRecommend() ? R.menu.menu_app_recommend_more : R.menu.menu_app_more, popupMenu.getMenu());
            // Each menu item click goes to a ClickDispatcher built with the same host.
            popupMenu.setOnMenuItemClickListener(new ClickDispatcher(this.menuHost));
            // Throws IllegalStateException when the popup has no anchor view.
            popupMenu.show();
            return unit;
        }
    }
}
