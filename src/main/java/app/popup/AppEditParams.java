package app.popup;

import android.content.Context;

import com.draritix.appsearch.nola.db.AppItem;

/**
 * Holds the context, the app item and the callback run after any save or recover.
 */
public final class AppEditParams {
    public final Context context;
    public final AppItem app;
    public final zb.a_2<pb.l_2> onSaved;

    public AppEditParams(Context context, AppItem appItem, zb.a_2<pb.l_2> onSaved) {
        l2.p_2.g(appItem, "app");
        this.context = context;
        this.app = appItem;
        this.onSaved = onSaved;
    }
}
