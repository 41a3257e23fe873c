package androidx.fragment.app;

/**
 * A render state with three optional slots, each null when unchanged (the panel picker's list,
 * padding and post flags; the panel index's letters, hide flag and current letter; the keyboard's
 * flags). The mask only tells which slots the caller left at their default.
 */
public final class j0_2 {
    public final int h;
    public final Object i;
    public final Object j;
    public final Object k;

    public j0_2(Object i, Object j, Object k, int mask) {
        this.h = 0;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
