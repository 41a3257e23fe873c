/*
 * Small static helpers for null-aware ordering, dp-to-pixel conversion and running animators
 * together in an AnimatorSet.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;

import java.util.List;


public class TableUtils {
    public static final <T extends Comparable<?>> int compareNullable(T first, T second) {
        // Two nulls are caught here by reference equality and return 0; after that, null sorts
        // before any non-null value.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return ((Comparable<Object>) first).compareTo(second);
    }

    public static final int dpToPx(float dp) {
        // The 0.5 makes the int cast round to nearest for positive values: 10 dp at density 2.75
        // is 27.5, plus 0.5 gives 28 px.
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    // Adds an empty animator as long as the longest child so the set lasts until every child has ended.
    public static void playTogetherAfterLongest(AnimatorSet animatorSet, List<Animator> list) {
        int size = list.size();
        long longestEnd = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = list.get(i);
            // A child ends at start delay plus duration: a 100 ms delay and 300 ms duration end at
            // 400.
            longestEnd = Math.max(longestEnd, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(longestEnd);
        // The placeholder goes into the caller's list at index 0, so that list grows by one; an
        // empty list yields a 0 ms placeholder.
        list.add(0, placeholder);
        animatorSet.playTogether(list);
    }
}
