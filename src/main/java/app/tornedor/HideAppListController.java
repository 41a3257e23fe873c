/*
 * Connects the activity's recycler view to a new HideAppListAdapter and a vertical
 * LinearLayoutManager, all inside the constructor. The view sits behind a Lazy, but the
 * constructor reads it at once. So the activity's content view must already hold
 * R.id.recycler_view when this is built; otherwise the lookup returns null and setAdapter throws.
 */
package app.tornedor;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.tornedor.HideAppListActivity;

import app.support.ViewUtils;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideAppListController {
  public final Lazy recyclerView;

  public final HideAppListAdapter adapter;

  public HideAppListController(HideAppListActivity activity) {
    recyclerView = ViewUtils.createLazy(
      (Function0) (new HideAppListController.RecyclerViewProvider(activity))
    );
    adapter = new HideAppListAdapter();
    RecyclerView list = (RecyclerView) recyclerView.getValue();
    list.setAdapter(adapter);
    Context context = list.getContext();
    // LinearLayoutManager built from only a context lays rows out vertically.
    list.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));
  }

  /**
   * Looks up R.id.recycler_view in the activity when the Lazy is first read.
   */
  public static final class RecyclerViewProvider extends Lambda implements Function0 {
    public final HideAppListActivity activity;

    @Override
    public Object invoke() {
      return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    public RecyclerViewProvider(HideAppListActivity activity) {
      super(0);
      this.activity = activity;
    }
  }
}
