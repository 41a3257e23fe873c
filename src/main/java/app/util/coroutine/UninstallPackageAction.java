package app.util.coroutine;

import app.util.collections.i_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.launch.ActivityLauncher;

import app.function.a_2;

import l2.p_2;

import pb.l_2;

/**
 * Requests uninstall of packageName with an ACTION_DELETE intent on a package: URI, e.g.
 * package:com.example.app. The system asks the user to confirm.
 */
public final class UninstallPackageAction extends i_2 implements a_2 {

    public final String packageName;

    public final Context context;

    public UninstallPackageAction(String str, Context context2) {
        super(0);
        this.packageName = str;
        this.context = context2;
    }

    @Override // zb.a_2
    public Object c() {
        Intent intent = new Intent("android.intent.action.DELETE");
        intent.setData(Uri.parse(p_2.k("package:", this.packageName)));
        ActivityLauncher.start(this.context, intent);
        return l_2.a;
    }
}
