/*
 * Outline provider for a Material Chip. It copies the outline of the chip's ChipDrawable into the
 * view outline, so shadow and clipping follow the chip's shape.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

/**
 *  Chip ViewOutlineProvider
 */
public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void getOutline(View view, Outline outline) {
        final ChipDrawable shapeDrawable = this.chip.k;
        if (shapeDrawable != null) {
            shapeDrawable.getOutline(outline);
        } else {
            // Without a drawable the outline is made fully transparent, so no shadow is drawn for
            // it.
            outline.setAlpha(0.0f);
        }
    }
}
