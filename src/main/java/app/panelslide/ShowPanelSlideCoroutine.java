/*
 * Builds and shows a floating panel-slide window from a captured launch side, gravity and y
 * offset, packaged as a one-argument suspend lambda. invokeSuspend creates a FloatingWindow, picks
 * the left or right layout from the side string, sets a FloatingWindowConfig and calls show.
 * invoke copies the captured values into a new instance bound to the given continuation and runs
 * that instance's invokeSuspend at once.
 */
package app.panelslide;

import com.draritix.appsearch.nola.R;

import app.floating.FloatingWindow;
import app.floating.FloatingWindowConfig;

import kotlin.jvm.functions.Function1;

import app.support.CoroutineUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.solletix.panelslide.PanelSlideWindowUtilsKt$show$1", f = "PanelSlideWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class ShowPanelSlideCoroutine extends SuspendLambda implements Function1<Object, Object> {
    // Gravity and y offset handed to the window config.
    public final int gravity;
    public final int y;
    // Selects the layout and is also passed on inside the config.
    public final String solleTixSide;

    public ShowPanelSlideCoroutine(String solleTixSide, int gravity, int y, Continuation<? super ShowPanelSlideCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.solleTixSide = solleTixSide;
        this.gravity = gravity;
        this.y = y;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtilsKt.throwOnFailure(result);
        FloatingWindow window = new FloatingWindow();
        String launchSide = this.solleTixSide;
        int gravity = this.gravity;
        int y = this.y;
        // Only the exact string "panel_launch_left" picks the left layout; "panel_launch_right",
        // any other text, or null all fall to the right layout.
        int layoutRes = Intrinsics.areEqual("panel_launch_left", launchSide) ? R.layout.layout_panel_slide_window_left
                : R.layout.layout_panel_slide_window_right;
        window.setConfig(new FloatingWindowConfig(gravity, 0, y, layoutRes, false, false, true, false, false, 0, 0, launchSide, true, true));
        window.show();
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object completion) {
        Continuation continuation = (Continuation) completion;
        return new ShowPanelSlideCoroutine(this.solleTixSide, this.gravity, this.y, continuation).invokeSuspend(Unit.INSTANCE);
    }
}
