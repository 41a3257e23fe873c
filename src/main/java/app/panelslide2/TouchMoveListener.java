package app.panelslide2;

import android.view.MotionEvent;

import com.draritix.appsearch.nola.page.solletix.PanelSlideView;

import app.floating.FloatingWindowRegistry;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util.coroutine.CoroutineLauncher;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import gesture.PanelTouchGestures;

import panel.PanelWindowSetup;

import java.lang.ref.WeakReference;

/**
 * Stateless, so the single shared INSTANCE serves every panel.
 */
public final class TouchMoveListener extends Lambda implements Function2{
    /**
     * One shared instance, created when the class is first loaded.
     */
    public static final TouchMoveListener INSTANCE;

    static
    {
        INSTANCE = new TouchMoveListener();
    }

    public TouchMoveListener()
    {
        // Arity 2, to match Function2.
        super( 2 );
    }

    /**
     * Makes sure the panel window is set up, then forwards the move event. The listener is
     * notified whether or not setup was launched.
     */
    public final void invoke(PanelSlideView panelSlideView, MotionEvent event) {
        // The panel argument is null-checked but never read. Only the event is used.
        Intrinsics.checkNotNullParameter(panelSlideView, "$noName_0");
        Intrinsics.checkNotNullParameter(event, "event");
        // Sets up the panel window unless both registry maps already hold it.
        if (!(FloatingWindowRegistry.views.get("PANEL_WINDOW") != null
                && FloatingWindowRegistry.params.get("PANEL_WINDOW") != null)) {
            // Either entry missing triggers setup, for example a view registered without its
            // params.
            CoroutineLauncher.launch(new PanelWindowSetup(null));
        }
        // The listener is held weakly. If the reference is unset or cleared, the event is dropped
        // and nothing is thrown.
        WeakReference<PanelTouchGestures.Listener> listenerRef = PanelTouchGestures.listenerRef;
        if (listenerRef != null) {
            PanelTouchGestures.Listener listener = listenerRef.get();
            if (listener != null) {
                // This runs on every move event, whether or not setup was launched above.
                listener.moveTouchIndicator(event);
            }
        }
    }

    @Override
    public Object invoke(Object panel, Object event)
    {
        // Arguments of other types throw ClassCastException.
        invoke((PanelSlideView) panel, (MotionEvent) event);
        // Function2 returns an Object, so this returns Unit.
        return Unit.INSTANCE;
    }
}
