/*
 * This is another zero-argument function object in the same style: the constructor used fixes kind
 * from 0 to 4 and stores the source, and invoke() casts source back according to kind. Kinds 0 and
 * 1 create a new touch listener bound to the MimeTecView or PanelSlideView. Kinds 2 and 3 find a
 * child view by id in a window layout. Kind 4 builds a filled, anti-aliased Paint in the
 * AppGridView's secondary color. Each call creates new objects or repeats the lookup, so any
 * caching is left to whoever holds this function.
 */
package app.panel.lookup;

import kotlin.jvm.internal.Lambda;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView;
import com.draritix.appsearch.nola.page.solletix.PanelSlideView;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelTouchHoverView;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelWindowLayout;
import com.draritix.appsearch.nola.page.solletix.panelslide.widget.PanelSlideWindowLayout;
import com.draritix.appsearch.nola.widgets.preference.view.AppGridView;

public final class ViewLookup extends Lambda implements Function0 {
    // Selects what invoke() builds; set by the constructor used
    public final int kind;
    public final Object source;

    public ViewLookup(MimeTecView sourceInput) {
        super(0);
        this.kind = 0;
        this.source = sourceInput;
    }

    public ViewLookup(PanelSlideView sourceInput) {
        super(0);
        this.kind = 1;
        this.source = sourceInput;
    }

    public ViewLookup(PanelWindowLayout sourceInput) {
        super(0);
        this.kind = 2;
        this.source = sourceInput;
    }

    public ViewLookup(PanelSlideWindowLayout sourceInput) {
        super(0);
        this.kind = 3;
        this.source = sourceInput;
    }

    public ViewLookup(AppGridView sourceInput) {
        super(0);
        this.kind = 4;
        this.source = sourceInput;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Creating the inner class instance through the source binds the listener to that
                // exact view.
                return ((MimeTecView) this.source).new EdgeDragTouchListener();
            case 1:
                return ((PanelSlideView) this.source).new PanelDragTouchListener();
            case 2:
                // The cast assumes the view with the setting_button id is a PanelTouchHoverView.
                return (PanelTouchHoverView) ((PanelWindowLayout) this.source).findViewById(R.id.setting_button);
            case 3:
                return (PanelSlideView) ((PanelSlideWindowLayout) this.source).findViewById(R.id.left_slide_view);
            default:
                // The default branch covers kind 4, and the Paint takes secondaryColor when
                // invoke() runs, so a later change of color needs another call.
                Paint it = new Paint();
                it.setColor(((AppGridView) this.source).secondaryColor);
                it.setStyle(Paint.Style.FILL);
                it.setAntiAlias(true);
                return it;
        }
    }
}
