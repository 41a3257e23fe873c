/*
 * Wraps one MarginLayoutParams reference in a holder whose only field is final and set by the
 * constructor.
 */
package app.panel.lookup;

import android.view.ViewGroup;

public final class MarginLayoutParamsHolder {
    public final ViewGroup.MarginLayoutParams layoutParams;

    public MarginLayoutParamsHolder(ViewGroup.MarginLayoutParams marginLayoutParams) {
        this.layoutParams = marginLayoutParams;
    }
}
