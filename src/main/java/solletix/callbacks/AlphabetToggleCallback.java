/*
 * Function that passes a Boolean to the layout's alphabetPanel as a RenderState whose list and
 * String arguments are null.
 */
package solletix.callbacks;

import androidx.fragment.app.RenderState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.panel.AlphabetPanel;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelWindowLayout;
import java.util.List;

public final class AlphabetToggleCallback extends Lambda implements Function1 {
    public final PanelWindowLayout layout;

    public AlphabetToggleCallback(PanelWindowLayout panelWindowLayout) {
        super(1);
        this.layout = panelWindowLayout;
    }

    @Override
    public Object invoke(Object hovered) {
        // Unboxing throws NullPointerException on a null argument; unlike the list and query
        // callbacks there is no named null check.
        boolean value = (Boolean) hovered;
        AlphabetPanel presenter = this.layout.alphabetPanel;
        // Same guard as the other alphabet callbacks: fails if alphabetPanel is unassigned.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alphabetPanel");
            throw null;
        }
        presenter.applyState(new RenderState((List) null, Boolean.valueOf(value), (String) null, 5));
        return Unit.INSTANCE;
    }
}
