/*
 * Background coroutine body used when an app icon cannot be loaded from a file or a resource URI.
 * It asks PackageManager for the package's application icon. On success it launches
 * ApplyDynamicIconCoroutine on the main thread, so the view is only changed there. invoke creates
 * a copy bound to the continuation and runs the body immediately.
 */
package app.appsearch.icons;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.draritix.appsearch.nola.db.AppItem;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.load.Transformation;

import kotlin.jvm.internal.Intrinsics;

import app.support.CoroutineUtilsKt;

import app.util.coroutine.CoroutineLauncher;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.main.utils.AppIconViewUtilsKt$loadRealTimeIcon$loadDynamic$1", f = "AppIconViewUtils.kt", l = {}, m = "invokeSuspend")
public final class LoadDynamicIconCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {

    // The view, item and transformation are passed unchanged to the main-thread step.
    public final ImageView view;
    public final AppItem item;
    public final Transformation<Bitmap> target;

    public LoadDynamicIconCoroutine(ImageView view,
                             AppItem app,
                             Transformation<Bitmap> transformation,
                             Continuation<? super LoadDynamicIconCoroutine> continuation) {
        super(1, (Continuation) continuation);

        this.view = view;
        this.item = app;
        this.target = transformation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before any lookup is done.
        CoroutineUtilsKt.throwOnFailure(result);
        try {
            // getApplicationIcon throws when the package is not installed. The catch below then
            // does nothing, so the view keeps whatever image it already had.
            Drawable applicationIcon =
                    view.getContext().getPackageManager().getApplicationIcon(item.getPackageName());
            Intrinsics.checkNotNullExpressionValue(applicationIcon, "context.packageManager.getApplicationIcon(app.packageName)");
            // The view work is handed to the main thread because this body runs on a background
            // thread.
            CoroutineLauncher.launchOnMain(
                    new ApplyDynamicIconCoroutine(view, applicationIcon, target, null)
            );
        } catch (Exception e) {
            e.getMessage();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        LoadDynamicIconCoroutine coroutine = new LoadDynamicIconCoroutine(view, item, target, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
