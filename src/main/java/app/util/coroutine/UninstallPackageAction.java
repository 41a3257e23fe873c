/*
 * No-argument function that, when invoked, starts the system uninstall flow for the stored package
 * through ActivityLauncher; unlike OpenMarketPageAction, its constructor takes the package name
 * before the Context.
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

public final class UninstallPackageAction extends Lambda implements Function0 {

    public final String packageName;

    public final Context context;

    public UninstallPackageAction(String packageName, Context context) {
        super(0);
        this.packageName = packageName;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Intent intent = new Intent(Intent.ACTION_DELETE);
        // The data URI is "package:" plus the name, e.g. "package:com.example.app", which
        // ACTION_DELETE reads to find the target.
        intent.setData(Uri.parse(Intrinsics.stringPlus("package:", this.packageName)));
        ActivityLauncher.start(this.context, intent);
        return Unit.INSTANCE;
    }
}
