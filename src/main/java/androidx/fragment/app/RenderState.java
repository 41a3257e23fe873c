package androidx.fragment.app;

/**
 * A render state with three optional slots, each null when unchanged (the panel picker's list,
 * padding and post flags; the panel index's letters, hide flag and current letter; the keyboard's
 * flags). The mask only tells which slots the caller left at their default.
 */
public final class RenderState {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public RenderState(Object first, Object second, Object third, int mask) {
        // kind is always 0 and mask is not kept. The slots are stored as given, null included.
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
