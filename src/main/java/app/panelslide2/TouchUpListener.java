/*
 * Touch-up callback bound to one panel view. It hides that view by setting its alpha to zero, then
 * asks the weakly held gesture listener, if still present, to fade out. The panel passed to invoke
 * is only null-checked; the bound view is the one hidden.
 */
package app.panelslide2;

import android.view.MotionEvent;

import com.draritix.appsearch.nola.page.solletix.PanelSlideView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import gesture.PanelTouchGestures;

import java.lang.ref.WeakReference;

public final class TouchUpListener extends Lambda implements Function2{
    public final PanelSlideView view;

    public TouchUpListener(PanelSlideView view) {
        super(2);
        this.view = view;
    }

    public final void invoke(PanelSlideView panelSlideView, MotionEvent event) {
        Intrinsics.checkNotNullParameter(panelSlideView, "$noName_0");
        Intrinsics.checkNotNullParameter(event, "event");
        // The view is hidden before notifying, so it ends up invisible even when no listener
        // exists.
        view.setAlpha(0.0f);
        WeakReference<PanelTouchGestures.Listener> listenerRef = PanelTouchGestures.listenerRef;
        if (listenerRef != null) {
            PanelTouchGestures.Listener listener = listenerRef.get();
            if (listener != null) {
                listener.fadeOut(event);
            }
        }
    }

    @Override
    public Object invoke(Object panel, Object event)
    {
        invoke((PanelSlideView) panel, (MotionEvent) event);
        return Unit.INSTANCE;
    }
}
