/*
 * Bundles what the edit dialog's coroutines need: the context, the app item they change and save,
 * and the callback they run after a save. Only app is checked for null.
 */
package app.popup;

import android.content.Context;

import com.draritix.appsearch.nola.db.AppItem;

public final class AppEditParams {
    public final Context context;
    public final AppItem app;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onSaved;

    public AppEditParams(Context context, AppItem appItem, kotlin.jvm.functions.Function0<kotlin.Unit> onSaved) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appItem, "app");
        this.context = context;
        this.app = appItem;
        this.onSaved = onSaved;
    }
}
