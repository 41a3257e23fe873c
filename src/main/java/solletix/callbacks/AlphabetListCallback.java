/*
 * Function that passes each new list to the layout's alphabetPanel as a RenderState built from
 * that list alone, with the Boolean and String arguments null.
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

public final class AlphabetListCallback extends Lambda implements Function1 {
    public final PanelWindowLayout layout;

    public AlphabetListCallback(PanelWindowLayout panelWindowLayout) {
        super(1);
        this.layout = panelWindowLayout;
    }

    @Override
    public Object invoke(Object value) {
        // A non-List argument fails in this cast, before the null check below.
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "it");
        AlphabetPanel presenter = this.layout.alphabetPanel;
        // alphabetPanel is assigned after construction; before that, this throws an
        // uninitialized-property error naming it.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alphabetPanel");
            throw null;
        }
        presenter.applyState(new RenderState(list, (Boolean) null, (String) null, 6));
        return Unit.INSTANCE;
    }
}
