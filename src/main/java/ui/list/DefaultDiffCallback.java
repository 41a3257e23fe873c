/*
 * Diff callback that calls every pair of items different, so a list update replaces all rows.
 */
package ui.list;

import androidx.recyclerview.widget.DiffUtil;

public final class DefaultDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return false;
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return false;
    }
}
