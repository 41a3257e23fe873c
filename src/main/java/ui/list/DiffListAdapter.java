package ui.list;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import app.deferred.DeferredAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.support.ViewUtils;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter whose item list is held and diffed by a lazily created AsyncListDiffer.
 */
public abstract class DiffListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DiffUtil.ItemCallback<T> diffCallback;
    public final Lazy differ$delegate = ViewUtils.createLazy(new DifferFactory(this));

    /**
     * Copies the data, so later changes to the caller's list do not reach the adapter.
     */
    public static void submitList$default(DiffListAdapter diffListAdapter, List list, Function0 function0, int i, Object obj) {
        Intrinsics.checkNotNullParameter(list, "newData");
        AsyncListDiffer differ = diffListAdapter.getDiffer();
        List newList = CollectionsKt.toList(list);
        DeferredAction commitAction = new DeferredAction((Function0) null);
        // Each submit increments the generation; a background diff started by an older submit is
        // then out of date.
        int generation = ++differ.g;
        List oldList = differ.e;
        // Submitting the same list that is already held skips the diff and runs only the commit
        // action.
        if (newList == oldList) {
            commitAction.run();
        } else {
            List previousList = differ.f;
            // Without an earlier list the new one is applied at once, otherwise it is diffed in the background.
            if (oldList == null) {
                differ.e = newList;
                differ.f = Collections.unmodifiableList(newList);
                // Reports every new item as inserted, starting at position 0.
                differ.a.c(0, newList.size());
                differ.a(previousList, commitAction);
            } else {
                differ.b.a.execute(new d_2(differ, oldList, newList, generation, commitAction));
            }
        }
    }

    public DiffListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        this.diffCallback = diffCallback;
    }

    /**
     * Bit 1 of mask selects DefaultDiffCallback; with bit 1 clear, null reaches the main
     * constructor and its null check throws.
     */
    public DiffListAdapter(DiffUtil.ItemCallback diffCallback, int mask) {
        this((mask & 1) != 0 ? new DefaultDiffCallback() : null);
    }

    public final AsyncListDiffer<T> getDiffer() {
        return (AsyncListDiffer) this.differ$delegate.getValue();
    }

    /**
     * Returns the read-only view held by the differ, not a copy.
     */
    public final List<T> getCurrentList() {
        List<T> list = getDiffer().f;
        Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");
        return list;
    }

    /**
     * Item count always comes from the differ's current list.
     */
    @Override
    public int b() {
        return getDiffer().f.size();
    }

    /**
     * Creates the differ when it is first accessed, so the field order inside the constructor does
     * not matter.
     */
    final class DifferFactory extends Lambda implements Function0 {
        final DiffListAdapter this$0;

        DifferFactory(DiffListAdapter diffListAdapter) {
            super(0);
            this.this$0 = diffListAdapter;
        }

        @Override
        public final AsyncListDiffer<T> invoke() {
            return new AsyncListDiffer<>(this.this$0, this.this$0.diffCallback);
        }
    }
}
