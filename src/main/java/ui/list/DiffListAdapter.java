package ui.list;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.support.ViewUtils;
import java.util.List;

/**
 * RecyclerView adapter whose item list is held and diffed by a lazily created AsyncListDiffer.
 */
public abstract class DiffListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DiffUtil.ItemCallback<T> diffCallback;
    public final Lazy differ$delegate = ViewUtils.createLazy(new DifferFactory(this));

    /**
     * Bit 2 of i drops the commit callback; otherwise it runs once the new list is committed.
     */
    public static void submitList(DiffListAdapter diffListAdapter, List list, Function0 function0, int i, Object obj) {
        Function0 callback = (i & 2) != 0 ? null : function0;
        Intrinsics.checkNotNullParameter(list, "newData");
        diffListAdapter.getDiffer().submitList(CollectionsKt.toList(list), callback == null ? null : () -> callback.invoke());
    }

    /**
     * Copies the data, so later changes to the caller's list do not reach the adapter. The first
     * list is applied at once; later ones are diffed in the background.
     */
    public final void submitList(List<T> list) {
        Intrinsics.checkNotNullParameter(list, "newData");
        getDiffer().submitList(CollectionsKt.toList(list));
    }

    public DiffListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        this.diffCallback = diffCallback;
    }

    /**
     * Bit 1 of mask selects DefaultDiffCallback; with bit 1 clear, the given callback is used.
     */
    public DiffListAdapter(DiffUtil.ItemCallback diffCallback, int mask) {
        this((mask & 1) != 0 ? new DefaultDiffCallback() : diffCallback);
    }

    public final AsyncListDiffer<T> getDiffer() {
        return (AsyncListDiffer) this.differ$delegate.getValue();
    }

    /**
     * Returns the read-only view held by the differ, not a copy.
     */
    public final List<T> getCurrentList() {
        List<T> list = getDiffer().getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");
        return list;
    }

    /**
     * Item count always comes from the differ's current list.
     */
    @Override
    public int getItemCount() {
        return getDiffer().getCurrentList().size();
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
