/*
 * Font callback that passes either the retrieved typeface or, on failure, the fallback given at
 * construction to a host's FontTarget. The target must be a FontHost, because applyTypeface casts
 * it. Applying marks the target's current applier as applied and refreshes the layout only when
 * the stored typeface changes.
 */
package app.text2;

import android.graphics.Typeface;

import textlayout.FontHost;
import textlayout.FontTarget;

public final class TypefaceApplier extends FontCallback {

    public final Typeface typeface;

    /**
     * Set through the target's currentApplier; once true, this applier ignores further results.
     */
    public boolean applied = false;

    public final TypefaceTarget target;

    public interface TypefaceTarget {

    }

    public TypefaceApplier(TypefaceTarget target, Typeface typeface) {
        this.typeface = typeface;
        this.target = target;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean wasTypefaceSync) {
        applyTypeface(typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        applyTypeface(typeface);
    }

    // Marks the host's current applier as applied, stores the typeface and refreshes on change.
    public final void applyTypeface(Typeface typeface) {
        if (!applied) {
            FontTarget target = ((FontHost) this.target).fontTarget;
            if (target.currentApplier != null) {
                target.currentApplier.applied = true;
            }

            boolean changed = false;
            // Identity comparison: delivering the same instance again causes no refresh.
            if (target.currentTypeface != typeface) {
                target.currentTypeface = typeface;

                changed = true;
            }

            if (changed) {
                target.refreshLayout();
            }
        }
    }
}
