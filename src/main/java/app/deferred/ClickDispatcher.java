/*
 * Routes three kinds of callback through one class: LiveData observation, popup-menu clicks and
 * preference clicks. The constructor used picks the behaviour. Each constructor stores a numeric
 * kind and keeps its host as an untyped target. onChanged switches on that kind, while
 * onMenuItemClick and onPreferenceClick cast the target directly, so each works only for its
 * matching host. Observed lists go to a host's list adapter, and an observed Boolean starts a
 * coroutine on the slide presenter. Menu items for an app entry open system settings, an edit
 * dialog or a store page, pin a shortcut, or launch background coroutines.
 */
package app.deferred;

import android.view.WindowManager;
import android.provider.Settings;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.preference.Preference;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.db.AppItem;
import com.draritix.appsearch.nola.page.tornedor.HideAppListActivity;
import com.draritix.appsearch.nola.page.solletix.preference.peltarex.PeltaRexActivity;
import com.draritix.appsearch.nola.page.solletix.settings.SettingsSolleTixActivity;
import com.draritix.appsearch.nola.page.settings.searchbox.SettingsSearchBoxActivity;

import app.util.coroutine.CoroutineLauncher;
import app.util.coroutine.OpenMarketPageAction;
import app.util.coroutine.UninstallPackageAction;
import app.context.AppContextHolder;
import app.guide.check.SearchViewModel;
import app.tornedor.HideAppListController;
import ui.list.DiffListAdapter;
import app.solletix.SolleTixPreferenceFragment;
import app.popup.ActionDialogClickListener;
import app.popup.AppEditParams;
import app.popup.AppEditView;
import app.popup.AppItemMenuHost;
import app.popup.EditDialogCancelListener;
import app.popup.HideAppSuspendLambda;
import app.popup.RecoverDialogClickListener;
import app.popup.RefreshFrequentAction;
import app.popup.RenameClickListener;
import app.popup.ShareApkSuspendLambda;
import app.preferences.AddBlackRecommendApp;
import app.support.ErrorReporter;
import app.settings2.AppAdapter;
import app.settings2.SearchBoxGridController;
import panelsettings.SettingSolleTixSlidePresenter;
import app.slide.SlideEnabledSuspendLambda;
import app.support.AppItemUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class ClickDispatcher implements androidx.lifecycle.Observer, PopupMenu.OnMenuItemClickListener, Preference.OnPreferenceClickListener {

    /**
     * Selects the onChanged branch: 2 for the hidden-app list host and 5 for the slide settings
     * host. Every other value, 6 included, falls to the branch that treats the target as the
     * search-box settings activity.
     */
    public final int kind;
    /**
     * Host given to the constructor. Each callback casts it back to the one type it expects, so an
     * instance must only receive the callback that matches its host.
     */
    public final Object target;

    public ClickDispatcher(HideAppListActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public ClickDispatcher(SettingsSolleTixActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    public ClickDispatcher(SettingsSearchBoxActivity activity) {
        this.kind = 6;
        this.target = activity;
    }

    public ClickDispatcher(SolleTixPreferenceFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    public ClickDispatcher(AppItemMenuHost host) {
        this.kind = 3;
        this.target = host;
    }

    @Override
    public void onChanged(Object value) {
        int kind = this.kind;

        switch (kind) {
            case 2: {
                HideAppListActivity activity = (HideAppListActivity) target;
                List list = (List) value;


                Intrinsics.checkNotNullParameter(activity, "this$0");

                // contentPresenter is a late-initialised field on the activity. Observing before
                // the activity has set it ends in the uninitialised-property exception below.
                HideAppListController presenter = activity.contentPresenter;

                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentPresenter");

                    throw null;
                }

                // A null emission fails here with a NullPointerException instead of clearing the
                // adapter.
                Intrinsics.checkNotNullExpressionValue(list, "it");

                // Replaces the adapter contents with the emitted list, so the hidden-app list
                // always shows the latest emission.
                DiffListAdapter.submitList(presenter.adapter, list, null, 2, null);
                return;
            }
            case 5: {
                SettingsSolleTixActivity activity = (SettingsSolleTixActivity) target;
                final Boolean enabled = (Boolean) value;

                int initialValue = SettingsSolleTixActivity.initialValue;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // slidePresenter must already be assigned by the activity; otherwise the
                // uninitialised-property exception below is thrown.
                SettingSolleTixSlidePresenter edge = activity.slidePresenter;

                if (edge == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("slidePresenter");

                    throw null;
                }

                // A null emission is ignored, so the slide state changes only for a definite true
                // or false.
                if (enabled != null) {
                    final boolean enabledValue = enabled.booleanValue();

                    // The change is applied inside a launched coroutine, so this observer returns
                    // before the presenter has reacted.
                    CoroutineLauncher.launch(new SlideEnabledSuspendLambda(enabledValue, edge, null));
                }

                return;
            }
            default: {
                // Reached for kind 6 and for any kind not matched above; the cast only succeeds
                // when the target is the search-box settings activity.
                SettingsSearchBoxActivity act = (SettingsSearchBoxActivity) target;
                List list = (List) value;


                Intrinsics.checkNotNullParameter(act, "this$0");

                // headerPresenter is late-initialised like the other presenters, and it must be
                // set before the first emission.
                SearchBoxGridController presenter = act.headerPresenter;

                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerPresenter");

                    throw null;
                }

                Intrinsics.checkNotNullExpressionValue(list, "it");

                // The list is submitted to the lazily created header adapter.
                DiffListAdapter.submitList((AppAdapter) presenter.adapter.getValue(), list, null, 2, null);

                return;
            }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // Only valid for a dispatcher built with a SolleTixPreferenceFragment. Other targets
        // fail the cast.
        SolleTixPreferenceFragment fragment = (SolleTixPreferenceFragment) target;

        int defaultFlags = SolleTixPreferenceFragment.DEFAULT_FLAGS;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // requireContext throws if the fragment is not attached, so a click on a detached fragment
        // fails here without starting the activity.
        Context context = fragment.requireContext();

        Intent intent = new Intent(context, PeltaRexActivity.class);

        // The activity is started from the fragment's context with no extra flags. Returning true
        // marks the click as handled, so the preference does not go on to launch its own intent.
        context.startActivity(intent);

        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Casts the target to the app-entry menu host and dispatches on the item id. Every path
        // returns true, including unknown ids and the early exits, so the popup treats each click
        // as consumed.
        AppItemMenuHost host = (AppItemMenuHost) target;
        Intrinsics.checkNotNullExpressionValue(item, "it");

        switch (item.getItemId()) {

            case R.id.action_app_info: {
                Context context = host.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                String pkg = host.app.getPackageName();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(pkg, "pkg");

                // Opens the system details screen for this one package. When no activity handles
                // it, the error is reported and the general application list is opened instead.
                try {

                    Intent detailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                    // Example: package a.b becomes the URI package:a.b, which is how the details
                    // screen receives the app to show.
                    detailsIntent.setData(Uri.parse(Intrinsics.stringPlus("package:", pkg)));

                    context.startActivity(detailsIntent);
                } catch (ActivityNotFoundException e) {
                    ErrorReporter.report(e);

                    Intent manageIntent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    // This fallback is not inside a try, so an ActivityNotFoundException thrown
                    // here leaves the click handler.
                    context.startActivity(manageIntent);
                }

                break;
            }
            case R.id.action_edit: {
                Context context = host.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");

                AppItem app = host.app;
                // The refresh action travels inside the params together with the context and the
                // app, so every dialog listener built below receives the same three values.
                RefreshFrequentAction refreshAction = new RefreshFrequentAction(host);

                AppEditParams params = new AppEditParams(context, app, refreshAction);

                Context rootContext = params.context;

                // The builder wraps the given context in the DialogInput style. The edit view is
                // created from the builder's context so that it inherits that theme.
                AlertDialog.Builder dialogInputBuilder = new AlertDialog.Builder(rootContext, R.style.DialogInput);

                Context dialogContext = dialogInputBuilder.getContext();
                Intrinsics.checkNotNullExpressionValue(dialogContext, "context");

                AppItem editApp = params.app;
                AppEditView editView = new AppEditView(dialogContext, editApp);

                dialogInputBuilder.setTitle(R.string.edit_app_title);

                RenameClickListener renameListener = new RenameClickListener(params, editView);
                // The positive, negative and neutral buttons each get their own listener built
                // from the shared params. Only the positive listener and the cancel listener also
                // hold the edit view.
                dialogInputBuilder.setPositiveButton(R.string.ok, renameListener);

                ActionDialogClickListener recoverIconListener = new ActionDialogClickListener(params);
                dialogInputBuilder.setNegativeButton(R.string.recover_icon, recoverIconListener);

                RecoverDialogClickListener recoverTitleListener = new RecoverDialogClickListener(params);
                dialogInputBuilder.setNeutralButton(R.string.recover_title, recoverTitleListener);

                dialogInputBuilder.setView(editView);

                EditDialogCancelListener cancelListener = new EditDialogCancelListener(editView);
                // Cancelling by back press or an outside touch goes to a listener that holds only
                // the edit view, not the params.
                dialogInputBuilder.setOnCancelListener(cancelListener);

                AlertDialog dialog = dialogInputBuilder.create();
                dialog.show();

                Window dialogWindow = dialog.getWindow();
                // A null window would throw a NullPointerException here before the flags are
                // changed.
                Intrinsics.checkNotNull(dialogWindow);

                // Allow the soft keyboard to show for the edit fields
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                // ADJUST_PAN keeps the dialog's size and pans it above the keyboard. STATE_VISIBLE
                // asks for the keyboard when the window gains focus.
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                break;
            }
            case R.id.action_go_market: {
                Context context = host.view.getContext();

                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                String pkg = host.app.getPackageName();

                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(pkg, "pkg");

                // The country is read from the application context's configuration, not from the
                // view's context, so a locale set only on the activity does not change the choice.
                Context appContext = AppContextHolder.getApp();
                Resources res = appContext.getResources();
                Configuration config = res.getConfiguration();
                Locale locale = config.locale;

                String country = locale.getCountry();
                Intrinsics.checkNotNullExpressionValue(country, "getApp().resources.configuration.locale.country");
                // Devices with a CN locale country go straight to the web store page. A failure
                // there falls back to OpenMarketPageAction, whose own failure is ignored.
                boolean isCn = country.equalsIgnoreCase("CN");

                Intent intent;
                Uri uri;

                if (isCn) {
                    try {

                        uri = Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", pkg));
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);

                    } catch (ActivityNotFoundException e) {
                        // The fallback receives the same context and package, and it runs only
                        // after the web page could not be opened.
                        OpenMarketPageAction fallback = new OpenMarketPageAction(context, pkg);
                        try {
                            fallback.invoke();
                        } catch (Throwable ignored) {
                        }

                    }

                } else {

                    try {

                        uri = Uri.parse(Intrinsics.stringPlus("market://details?id=", pkg));
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);

                    } catch (ActivityNotFoundException e) {

                        uri = Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", pkg));
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        // This second attempt is not guarded, so a device with nothing to open the
                        // web page lets the ActivityNotFoundException escape the handler.
                        context.startActivity(intent);

                    }
                }
                break;
            }
            case R.id.action_hide: {
                String pkg = host.app.getPackageName();
                // Hiding runs in a background coroutine that receives the package and the host, so
                // the menu returns at once.
                HideAppSuspendLambda hideTask = new HideAppSuspendLambda(pkg, host, null);
                CoroutineLauncher.launchBackground(hideTask);
                break;
            }

            case R.id.action_remove_recommend: {
                String pkg = host.app.getPackageName();

                Intrinsics.checkNotNullParameter(pkg, "pkg");
                // Adds the package to the recommendation block list in a background coroutine.
                AddBlackRecommendApp addBlack = new AddBlackRecommendApp(pkg, null);
                // The view model is resolved before the job is launched, so the completion handler
                // only has to call refresh.
                SearchViewModel search = host.viewModelLazy.getValue();
                // invokeOnCompletion runs whether the job finished, failed or was cancelled, so
                // the search results are refreshed in every case.
                CoroutineLauncher.launchBackground(addBlack).invokeOnCompletion(cause -> {
                    search.refresh();
                    return kotlin.Unit.INSTANCE;
                });

                break;
            }
            case R.id.action_send_shotcut: {
                Context context = host.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                AppItem app = host.app;

                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(app, "appItem");

                // Pins a home-screen shortcut that launches the app. It returns quietly when the
                // launcher cannot pin shortcuts or when the package has no launch intent.
                boolean isSupported = ShortcutManagerCompat.isRequestPinShortcutSupported(context);
                if (!isSupported) {
                    return true;
                }

                PackageManager packageManager = context.getPackageManager();
                String launchPackage = app.getPackageName();
                Intent intent = packageManager.getLaunchIntentForPackage(launchPackage);

                if (intent != null) {
                    // The launch intent keeps its target component but its action is switched to
                    // ACTION_VIEW before it is placed in the shortcut.
                    intent.setAction(Intent.ACTION_VIEW);
                }

                if (intent == null) {
                    return true;
                }

                String pkg = app.getPackageName();
                Bitmap icon = AppItemUtilsKt.drawIconBitmap(app);
                // A null icon bitmap, or an empty label below, throws IllegalArgumentException out
                // of the click handler.
                if (icon == null) {
                    throw new IllegalArgumentException("Bitmap must not be null.");
                }
                IconCompat iconCompat = IconCompat.createWithBitmap(icon);

                String appName = app.getName();
                // A null app name becomes an empty label, which then fails the non-empty check.
                String name = appName == null ? "" : appName;

                Intent[] intents = new Intent[]{intent};

                if (TextUtils.isEmpty(name)) {
                    throw new IllegalArgumentException("Shortcut must have a non-empty label");
                }

                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 26) {
                    ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

                    // From API 26 the platform ShortcutManager is used, and the package name
                    // serves as the shortcut id.
                    ShortcutInfo.Builder shortcutBuilder = new ShortcutInfo.Builder(context, pkg)

                            .setShortLabel(name)

                            .setIntents(intents);

                    shortcutBuilder.setIcon(iconCompat.toIcon(context));

                    String emptyLabel = null;

                    if (!TextUtils.isEmpty(emptyLabel)) {
                        shortcutBuilder.setLongLabel(emptyLabel);
                    }

                    if (!TextUtils.isEmpty(emptyLabel)) {
                        shortcutBuilder.setDisabledMessage(emptyLabel);
                    }

                    shortcutBuilder.setRank(0);

                    // setLongLived exists only from API 29. Older releases record the same false
                    // value in the extras under extraLongLived.
                    if (sdkInt >= 29) {
                        shortcutBuilder.setLongLived(false);
                    } else {
                        PersistableBundle extras = new PersistableBundle();
                        extras.putBoolean("extraLongLived", false);
                        shortcutBuilder.setExtras(extras);
                    }

                    // The null second argument means no callback intent is sent when the user
                    // confirms the pin.
                    shortcutManager.requestPinShortcut(shortcutBuilder.build(), null);
                } else {
                    // Before API 26 the support check is repeated. When it passes, the shortcut
                    // goes out as an install broadcast carrying the intent, the label and an icon.
                    if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                        // Legacy launchers take the shortcut through a broadcast
                        Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

                        installIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intents[0])
                                .putExtra(Intent.EXTRA_SHORTCUT_NAME, name);

                        // For resource icons the stored name, of the form package:type/entry, is
                        // looked up again so that the id matches the installed package. Example:
                        // a:drawable/ic gives type drawable, entry ic and package a.
                        if (iconCompat.mType == IconCompat.TYPE_RESOURCE) {
                            Object resourceData = iconCompat.toBundle().get("obj");

                            if (resourceData != null) {
                                String resourceName = (String) resourceData;

                                if (resourceName.contains(":")) {
                                    String typeAndEntry = resourceName.split(":", -1)[1];
                                    String resType = typeAndEntry.split("/", -1)[0];
                                    String resEntry = typeAndEntry.split("/", -1)[1];
                                    String resPackage = resourceName.split(":", -1)[0];

                                    if ("0_resource_name_obfuscated".equals(resEntry)) {
                                        Log.i("IconCompat", "Found obfuscated resource, not trying to update resource id for it");
                                    } else {
                                        String iconPackage = iconCompat.getResPackage();
                                        Resources resources;

                                        // The package named android resolves to the system
                                        // resources. Any other package is loaded through the
                                        // package manager, and uninstalled packages are included
                                        // by the MATCH_UNINSTALLED_PACKAGES flag.
                                        if ("android".equals(iconPackage)) {
                                            resources = Resources.getSystem();
                                        } else {
                                            PackageManager iconPackageManager = context.getPackageManager();

                                            try {
                                                ApplicationInfo applicationInfo = iconPackageManager.getApplicationInfo(iconPackage, PackageManager.MATCH_UNINSTALLED_PACKAGES);

                                                if (applicationInfo != null) {
                                                    resources = iconPackageManager.getResourcesForApplication(applicationInfo);
                                                } else {
                                                    resources = null;
                                                }
                                            } catch (PackageManager.NameNotFoundException e) {
                                                Log.e("IconCompat", String.format("Unable to find pkg=%s for icon", iconPackage), e);
                                                resources = null;
                                            }
                                        }

                                        int identifier = resources.getIdentifier(resEntry, resType, resPackage);

                                        // When the looked-up id differs from the stored one, the
                                        // icon's id is replaced before the icon is attached below.
                                        if (iconCompat.mInt1 != identifier) {
                                            Log.i("IconCompat", "Id has changed for " + iconPackage + " " + resourceName);
                                            iconCompat.mInt1 = identifier;
                                        }
                                    }
                                }
                            }
                        }

                        // Bitmap and adaptive-bitmap icons are attached as a bitmap extra.
                        // Resource icons are attached as a ShortcutIconResource built from the
                        // owning package's context, and any other type throws.
                        int iconType = iconCompat.mType;
                        Bitmap iconBitmap;

                        if (iconType != IconCompat.TYPE_BITMAP) {

                            if (iconType == IconCompat.TYPE_RESOURCE) {

                                try {
                                    Context packageContext = context.createPackageContext(iconCompat.getResPackage(), 0);

                                    Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(packageContext, iconCompat.mInt1);

                                    installIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
                                } catch (PackageManager.NameNotFoundException e) {
                                    // A missing owning package is rethrown as
                                    // IllegalArgumentException whose message names the stored
                                    // resource.
                                    String message = new StringBuilder("Can't find package ").append(iconCompat.toBundle().get("obj")).toString();

                                    throw new IllegalArgumentException(message, e);
                                }
                            } else {

                                if (iconType != IconCompat.TYPE_ADAPTIVE_BITMAP) {
                                    throw new IllegalArgumentException("Icon type not supported for intent shortcuts");
                                }

                                iconBitmap = iconCompat.getBitmap();

                                installIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconBitmap);
                            }
                        } else {

                            iconBitmap = iconCompat.getBitmap();

                            installIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconBitmap);
                        }

                        context.sendBroadcast(installIntent);
                    }
                }
                break;
            }
            case R.id.action_share: {
                try {
                    // Sharing runs in a launched coroutine. Any exception from creating or
                    // launching it is swallowed, and the click still counts as handled.
                    ShareApkSuspendLambda shareTask = new ShareApkSuspendLambda(host, null);
                    CoroutineLauncher.launch(shareTask);
                } catch (Exception e) {

                }
                break;
            }
            case R.id.action_uninstall: {

                Context context = host.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                String pkg = host.app.getPackageName();

                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(pkg, "pkg");

                // The action is built from the package name and the view's context, then invoked
                // immediately.
                UninstallPackageAction uninstall = new UninstallPackageAction(pkg, context);
                // Uninstall runs guarded like the store fallback: a failure is ignored.
                try {
                    uninstall.invoke();
                } catch (Throwable ignored) {
                }
                break;
            }
        }

        return true;
    }
}
