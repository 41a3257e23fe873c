/*
 * Suspend lambda that offsets the layout's primary and secondary panels, each only if present, by
 * the layout height remainder plus the status bar height. invoke builds a fresh instance bound to
 * the given continuation and runs its body once, synchronously. The body never suspends.
 */
package app.panelslide2;

import com.draritix.appsearch.nola.page.solletix.PanelSlideView;
import com.draritix.appsearch.nola.page.solletix.panelslide.widget.PanelSlideWindowLayout;

import kotlin.jvm.functions.Function1;
import app.preferences.LayoutConstants;
import app.support.CoroutineUtilsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.animation.AppColors;
import app.context.AppContextHolder;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.solletix.panelslide.widget.PanelSlideWindowLayout$setup$1", f = "PanelSlideWindowLayout.kt", l = {}, m = "invokeSuspend")
public final class PanelLayoutSetupCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final PanelSlideWindowLayout layout;

    public PanelLayoutSetupCoroutine(PanelSlideWindowLayout layout, Continuation<? super PanelLayoutSetupCoroutine> continuation) {
        // Arity 1: the lambda's only argument is its continuation.
        super(1, (Continuation) continuation);
        this.layout = layout;
    }

    // Discards invokeSuspend's result and always returns Unit.
    @Override
    public Object invoke(Object continuation) {
        ( new PanelLayoutSetupCoroutine( layout, (Continuation) continuation ) ).invokeSuspend( Unit.INSTANCE );
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result, before any view is touched.
        CoroutineUtilsKt.throwOnFailure(obj);
        PanelSlideView panelSlideView = PanelSlideWindowLayout.getPrimaryPanel(layout);
        if (panelSlideView != null) {
            // Example: a remainder of 40 and a status bar height of 24 give an offset of 64.
            PanelSlideWindowLayout.applyPanelOffset(layout, panelSlideView, LayoutConstants.getHeightRemainder() + AppColors.getDimensionByName(AppContextHolder.get(), "status_bar_height"));
        }
        // The secondary panel is handled independently; a missing primary panel does not skip it.
        PanelSlideView secondaryPanel = PanelSlideWindowLayout.getSecondaryPanel(layout);
        if (secondaryPanel != null) {
            PanelSlideWindowLayout.applyPanelOffset(layout, secondaryPanel, LayoutConstants.getHeightRemainder() + AppColors.getDimensionByName(AppContextHolder.get(), "status_bar_height"));
        }
        return Unit.INSTANCE;
    }
}
