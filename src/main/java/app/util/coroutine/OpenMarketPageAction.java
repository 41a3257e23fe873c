package app.util.coroutine;

import app.util.collections.i_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.launch.ActivityLauncher;

import app.function.a_2;

import l2.p_2;

import pb.l_2;

public final class OpenMarketPageAction extends i_2 implements a_2 {

    public final Context context;

    public final String packageName;

    public OpenMarketPageAction(Context context, String str) {
        super(0);
        this.context = context;
        this.packageName = str;
    }

    @Override // zb.a_2
    public Object c() {
        ActivityLauncher.start(this.context, new Intent("android.intent.action.VIEW", Uri.parse(p_2.k("market://details?id=", this.packageName))));
        return l_2.a;
    }
}
