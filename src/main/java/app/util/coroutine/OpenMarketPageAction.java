/*
 * No-argument function that, when invoked, starts a view intent for the app-store details page of
 * the stored package through ActivityLauncher, using the stored Context.
 */
package app.util.coroutine;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.launch.ActivityLauncher;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OpenMarketPageAction extends Lambda implements Function0 {

    public final Context context;

    public final String packageName;

    public OpenMarketPageAction(Context context, String packageName) {
        super(0);
        this.context = context;
        this.packageName = packageName;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ActivityLauncher.start(this.context, new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("market://details?id=", this.packageName))));
        return Unit.INSTANCE;
    }
}
