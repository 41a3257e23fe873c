/*
 * Holds a list row view and paints its background with the colour cached in
 * KeyboardTheme.shadowColor.
 */
package app.search.main;

import android.view.View;

import app.animation.AppColors;
import app.theme.KeyboardTheme;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class AuthorViewHolder extends BaseViewHolder {
    public final View rootView;

    public AuthorViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;

        // Zero means the colour is not cached yet, so the divider colour is read once and reused
        // by later holders.
        if (KeyboardTheme.shadowColor == 0) {
            KeyboardTheme.shadowColor = AppColors.getDividerColor();
        }

        rootView.setBackgroundColor(KeyboardTheme.shadowColor);
    }
}
