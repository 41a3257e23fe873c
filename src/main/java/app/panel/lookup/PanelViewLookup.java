/*
 * Each constructor builds a zero-argument Kotlin function object, sets kind to a value from 0 to
 * 4, and keeps the view it was given. invoke() returns something different for each kind. For the
 * MimeTecView and PanelSlideView sources it builds a GestureDetectorCompat whose listener belongs
 * to that view. For the three window layouts it finds a child view by id. Because source is stored
 * as Object, both invoke() and createGestureDetector() cast it back according to kind, so kind and
 * the real type of source must always agree.
 */
package app.panel.lookup;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView;
import com.draritix.appsearch.nola.page.ixvovan.window.mimetec.widget.MimeTecWindowLayout;
import com.draritix.appsearch.nola.page.solletix.PanelSlideView;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelWindowLayout;
import com.draritix.appsearch.nola.page.solletix.panelslide.widget.PanelSlideWindowLayout;

import androidx.core.view.GestureDetectorCompat;

/**
 * Each constructor calls super(0), which gives Kotlin's Lambda base an arity of zero to match
 * Function0.
 */
public final class PanelViewLookup extends Lambda implements Function0 {
    // Selects what invoke() builds; set by the constructor used
    public final int kind;
    /**
     * One Object field serves all five constructors and is only ever read through casts chosen by
     * kind.
     */
    public final Object source;

    public PanelViewLookup(MimeTecView sourceInput) {
        super(0);
        this.kind = 0;
        this.source = sourceInput;
    }

    public PanelViewLookup(MimeTecWindowLayout sourceInput) {
        super(0);
        this.kind = 1;
        this.source = sourceInput;
    }

    public PanelViewLookup(PanelSlideView sourceInput) {
        super(0);
        this.kind = 2;
        this.source = sourceInput;
    }

    public PanelViewLookup(PanelWindowLayout sourceInput) {
        super(0);
        this.kind = 3;
        this.source = sourceInput;
    }

    public PanelViewLookup(PanelSlideWindowLayout sourceInput) {
        super(0);
        this.kind = 4;
        this.source = sourceInput;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 2 both build gesture detectors; kinds 1, 3 and 4 only look up existing children.
        switch (this.kind) {
            case 0:
                return createGestureDetector();
            case 1:
                // Kind 1 finds the left slide view inside the window layout, and the cast assumes
                // the view with that id is a MimeTecView.
                return (MimeTecView) ((MimeTecWindowLayout) this.source).findViewById(R.id.left_slide_view);
            case 2:
                return createGestureDetector();
            case 3:
                return ((PanelWindowLayout) this.source).findViewById(R.id.touch_indicator);
            default:
                // Every kind outside 0 to 3 reaches this branch, which from these constructors
                // means kind 4: it finds the right slide view and casts it to PanelSlideView.
                return (PanelSlideView) ((PanelSlideWindowLayout) this.source).findViewById(R.id.right_slide_view);
        }
    }

    /**
     * Use this only for kind 0 or 2: kind 0 casts source to MimeTecView, and every other kind
     * casts it to PanelSlideView.
     */
    public GestureDetectorCompat createGestureDetector() {
        switch (this.kind) {
            case 0:
                // The listener is an inner instance bound to this source view, so the detector
                // reports back to it.
                return new GestureDetectorCompat(((MimeTecView) this.source).getContext(), ((MimeTecView) this.source).new EdgeGestureListener());
            default:
                // For kind 2 the pattern is the same, and the detector reports to the
                // PanelSlideView's own inner gesture listener.
                return new GestureDetectorCompat(((PanelSlideView) this.source).getContext(), ((PanelSlideView) this.source).new PanelGestureListener());
        }
    }
}
