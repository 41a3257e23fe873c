/*
 * Main-thread coroutine body that receives an icon drawable fetched in the background by
 * LoadDynamicIconCoroutine. It hands the drawable to Glide for the target ImageView through
 * applyIconOptions, so it gets the same transformation and cache options as other icon loads. The
 * body never suspends, so invoke builds a copy bound to the continuation and runs it at once.
 */
package app.appsearch.icons;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.load.Transformation;

import kotlin.jvm.internal.Intrinsics;

import app.support.CoroutineUtilsKt;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.main.utils.AppIconViewUtilsKt$loadRealTimeIcon$loadDynamic$1$1", f = "AppIconViewUtils.kt", l = {}, m = "invokeSuspend")
public final class ApplyDynamicIconCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    // The view to fill; the Glide instance comes from this view's context rather than from the
    // view itself.
    public final ImageView view;
    public final Drawable drawable;
    // An optional circle or rounded transformation; null loads the drawable as is.
    public final Transformation<Bitmap> target;

    public ApplyDynamicIconCoroutine(ImageView view, Drawable drawable, Transformation<Bitmap> transformation, Continuation<? super ApplyDynamicIconCoroutine> continuation) {
        super(1, (Continuation) continuation);

        this.view = view;
        this.drawable = drawable;
        this.target = transformation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before the view is touched.
        CoroutineUtilsKt.throwOnFailure(result);
        RequestBuilder<Drawable> request =
                Glide.with(view.getContext()).load(drawable);
        Intrinsics.checkNotNullExpressionValue(request, "with(context).load(drawable)");
        AppIconViewUtilsKt.applyIconOptions(request, view, target);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        ApplyDynamicIconCoroutine coroutine = new ApplyDynamicIconCoroutine(view, drawable, target, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
