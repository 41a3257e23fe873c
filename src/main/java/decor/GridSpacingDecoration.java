/*
 * Supplies per-item offsets to a RecyclerView laid out by a GridLayoutManager, built from six
 * spacing values. getItemOffsets spreads the outer margins and gaps evenly over the cells, then
 * shifts each cell by its span group and span index using roundToPixel. The results are converted
 * with TableUtils.toPixels.
 */
package decor;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.TableUtils;

import java.util.Locale;

import kotlin.Pair;

/**
 * 网格布局的间距
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final double outerStart;
    public final double innerStart;
    public final double outerEnd;
    public final double innerEnd;
    public final double rowGap;
    public final double columnGap;

    // defaultsMask 中置位的参数取默认值 0
    public GridSpacingDecoration(double outerStart, double innerStart, double outerEnd, double innerEnd, double rowGap, double columnGap, int defaultsMask) {
        // Bit 1 zeroes outerStart, 2 innerStart, 4 outerEnd, 8 innerEnd, 16 rowGap and 32
        // columnGap. For example, a mask of 6 zeroes innerStart and outerEnd.
        this.outerStart = (defaultsMask & 1) != 0 ? 0.0 : outerStart;
        this.innerStart = (defaultsMask & 2) != 0 ? 0.0 : innerStart;
        this.outerEnd = (defaultsMask & 4) != 0 ? 0.0 : outerEnd;
        this.innerEnd = (defaultsMask & 8) != 0 ? 0.0 : innerEnd;
        this.rowGap = (defaultsMask & 16) != 0 ? 0.0 : rowGap;
        this.columnGap = (defaultsMask & 32) != 0 ? 0.0 : columnGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        Pair<Integer, Integer> pair;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        layoutParams.a();
        // Cleared first, so every early return below leaves zero offsets.
        outRect.set(0, 0, 0,0);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        GridLayoutManager it = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        // Layout managers other than GridLayoutManager get no spacing.
        if (it == null) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        Integer adapterCount = adapter == null ? null : Integer.valueOf(adapter.getItemCount());
        if (adapterCount == null) {
            return;
        }
        int itemCount = adapterCount.intValue();
        int spanCount = it.getSpanCount();
        RecyclerView.ViewHolder holder = RecyclerView.K(child);
        // -1 when the view has no holder, and that value is passed to the lookup as is.
        int position = holder == null ? -1 : holder.getLayoutPosition();
        GridLayoutManager.SpanSizeLookup spanSize = it.getSpanSizeLookup();
        int itemSpanSize = spanSize.getSpanSize(position);
        int spanGroup = spanSize.b(position, spanCount);
        int spanIndex = spanSize.a(position, spanCount);
        // 1 is View.LAYOUT_DIRECTION_RTL. Direction comes from the default locale, not from the
        // view.
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;

        // 边距与间隙平均分摊到每格，再按所在位置补差
        int columns = spanSize.a(itemCount - 1, spanCount) + 1;
        // Per-cell share of both edges plus all gaps. With innerStart 8, innerEnd 8, columnGap 4
        // and columns 3, this is (8+8+8)/3 = 8. left is then 8, 4, 0 and right is 0, 4, 8 across
        // indexes 0, 1, 2, so neighbours sum to 4 and each cell totals 8.
        double columnGap = (innerStart + innerEnd + this.columnGap * (columns - 1)) / columns;
        // Same scheme, but divided by spanCount rather than columns.
        double rowGap = (outerStart + outerEnd + this.rowGap * (spanCount - 1)) / spanCount;

        int top = roundToPixel(outerStart, spanGroup, this.rowGap - rowGap);
        // Multiplies by the number of spans after the item's last span, so wider items get less
        // end offset.
        int bottom = roundToPixel(outerEnd, (spanCount - 1) - (spanGroup + itemSpanSize - 1), this.rowGap - rowGap);
        int left = roundToPixel(innerStart, spanIndex, this.columnGap - columnGap);
        int right = roundToPixel(innerEnd, (columns - 1) - spanIndex, this.columnGap - columnGap);

        // In RTL, the start and end values swap.
        if (isRtl) {
            pair = new Pair<>(bottom, top);
        } else {
            pair = new Pair<>(top, bottom);
        }

        // Rect order is left, top, right, bottom. The first value of the pair goes to left, left
        // to top, the second value to right and right to bottom.
        outRect.set(TableUtils.toPixels(((Number) pair.getFirst()).intValue()), TableUtils.toPixels(left), TableUtils.toPixels(((Number) pair.getSecond()).intValue()), TableUtils.toPixels(right));
    }

    /**
     * Returns start + span * gap, rounded with Math.round and clamped to the int range. NaN
     * throws. For example, 8 + 2 * -4 gives 0.
     */
    public final int roundToPixel(double start, int span, double gap) {
        double result = start + span * gap;
        if (Double.isNaN(result)) throw new IllegalArgumentException("Cannot round NaN value.");
        if (result > Integer.MAX_VALUE) return Integer.MAX_VALUE;
        if (result < Integer.MIN_VALUE) return Integer.MIN_VALUE;
        return (int) Math.round(result);
    }

}
