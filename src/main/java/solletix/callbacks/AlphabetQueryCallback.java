/*
 * Function that passes a query string to the layout's alphabetPanel as a RenderState where the
 * list and Boolean arguments are null.
 */
package solletix.callbacks;

import androidx.fragment.app.RenderState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.panel.AlphabetPanel;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelWindowLayout;

public final class AlphabetQueryCallback extends Lambda implements Function1 {
    public final PanelWindowLayout layout;

    public AlphabetQueryCallback(PanelWindowLayout panelWindowLayout) {
        super(1);
        this.layout = panelWindowLayout;
    }

    @Override
    public Object invoke(Object value) {
        String query = (String) value;
        // A null query throws here, naming the parameter "it".
        Intrinsics.checkNotNullParameter(query, "it");
        AlphabetPanel presenter = this.layout.alphabetPanel;
        // Throws an uninitialized-property error if alphabetPanel has not been assigned yet.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alphabetPanel");
            throw null;
        }
        presenter.applyState(new RenderState(null, null, query, 3));
        return Unit.INSTANCE;
    }
}
