/*
 * Stateless two-argument callback for a panel touch-down. It ignores the panel and forwards the
 * event to the gesture listener held weakly in PanelTouchGestures. It does nothing if no listener
 * is registered or the listener has been collected.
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

public final class TouchDownListener extends Lambda implements Function2{
    /**
     * Shared singleton, since the class has no state.
     */
    public static final TouchDownListener INSTANCE;

    static
    {
        INSTANCE = new TouchDownListener();
    }

    public TouchDownListener()
    {
        // Arity 2, matching the Function2 contract.
        super( 2 );
    }

    public final void invoke(PanelSlideView panelSlideView, MotionEvent event) {
        Intrinsics.checkNotNullParameter(panelSlideView, "$noName_0");
        Intrinsics.checkNotNullParameter(event, "event");
        WeakReference<PanelTouchGestures.Listener> listenerRef = PanelTouchGestures.listenerRef;
        if (listenerRef != null) {
            PanelTouchGestures.Listener listener = listenerRef.get();
            if (listener != null) {
                listener.onDown(event);
            }
        }
    }

    @Override
    public Object invoke(Object panel, Object event)
    {
        // Arguments of other types fail here with ClassCastException.
        invoke((PanelSlideView) panel, (MotionEvent) event);
        return Unit.INSTANCE;
    }
}
