/*
 * Moves an app-grid activity's root view vertically in response to drag events from the sheet
 * controller. The constructor registers this sheet as the controller's current one, can place the
 * view off-screen, and styles the status and navigation bars. During a drag, onOffsetChanged
 * records the latest offset and onFling shifts the view. onRelease then animates the view either
 * fully down or back to the top. It passes a callback that removes the edge windows when the
 * activity is not finishing.
 */
package app.ui.transition;

import android.view.View;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.ixvovan.window.appgrid.activity.AppGridWindowActivity;

import app.anim.AnimationUtils;
import app.color.ColorResolver;
import app.util.coroutine.DimensionUtils;
import app.mimetec.MimeTecWindowUtilsKt;
import app.sheet.SheetController;
import app.theme.KeyboardTheme;
import barstyle.BarStyler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class DraggableSheet implements SheetController.DragListener {

    public final AppGridWindowActivity activity;
    /**
     * Resolved on first use, so the root_view id must exist in the activity's layout before any
     * method touches it.
     */
    public final Lazy rootView;
    /**
     * The display height is read once and cached, so later display changes are not picked up.
     */
    public final Lazy peekHeight;
    /**
     * Latest drag offset; a negative value means an upward drag. onFling resets it to 0, and
     * onRelease reads it to choose the snap direction.
     */
    public float dragOffset;

    public DraggableSheet(AppGridWindowActivity activity, boolean expanded) {

        this.activity = activity;

        this.rootView = LazyKt.lazy(() -> this.activity.findViewById(R.id.root_view));

        this.peekHeight = LazyKt.lazy(PeekHeightSupplier.INSTANCE);

        // A weak reference lets the controller reach this sheet without keeping the activity
        // alive.
        SheetController.currentSheet = new WeakReference<>(this);

        if (!expanded) {
            // Start off-screen so the sheet can slide in
            getRootView().setTranslationY(DimensionUtils.getDisplayHeight());
        }

        getPeekHeight();

        getRootView().getTranslationY();

        getPeekHeight();

        // The status bar takes its icon shade from the accent and no colour; the navigation bar a
        // 25% black scrim with light icons off.
        boolean darkAccent = ColorResolver.isDarkColor(KeyboardTheme.getAccentColor());

        BarStyler builder = BarStyler.statusBar(activity);

        builder.config.light = !darkAccent;

        builder.setBarColor(0);

        builder.config.fitWindow = false;

        builder.apply();

        builder = BarStyler.navigationBar(activity);

        builder.config.light = false;

        int scrimColor = ColorResolver.resolveColor(R.color.black_25, null, 1);

        builder.setBarColor(scrimColor);

        builder.config.fitWindow = false;

        builder.apply();
    }

    public final View getRootView() {
        return (View) this.rootView.getValue();
    }

    public final int getPeekHeight() {
        return ((Number) this.peekHeight.getValue()).intValue();
    }

    @Override
    public void onFling(float offset, float velocity) {
        // Clearing the offset makes the next release decide by position alone.
        this.dragOffset = (float) 0.0;
        float factor;
        // Slow flings move the view three times the offset and fast ones 1.5 times. Example: with
        // a 2000 px peek height the threshold is 500 (integer division by 4), so velocity 300 with
        // offset 10 moves the view 30 px.
        if (velocity < getPeekHeight() / 4) {
            factor = (float) 3.0;
        } else {
            factor = (float) 1.5;
        }

        float translation = getRootView().getTranslationY();
        float delta = (float) Math.rint(offset * factor);

        float newTranslation = translation + delta;
        // Clamped at 0 so the sheet never rises above its resting top position.
        newTranslation = Math.max((float) 0.0, newTranslation);

        getRootView().setTranslationY(newTranslation);
    }

    @Override
    public void onOffsetChanged(float offset) {
        this.dragOffset = offset;
    }

    @Override
    public void onRelease() {
        View rootView = getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        float offset = this.dragOffset;
        // Runs after either snap animation. The edge windows are removed only while the activity is
        // still open.
        Function0 callback = () -> {
            if (!activity.isFinishing()) {
                MimeTecWindowUtilsKt.removeMimeTecWindows();
            }
            return Unit.INSTANCE;
        };
        int from;
        int to;

        Intrinsics.checkNotNullParameter(rootView, "<this>");
        // Hide the sheet when it was not flung upwards and is dragged past three quarters of the screen
        if (!(offset < 0.0F)) {
            int trans = (int) rootView.getTranslationY();
            int displayHeight = DimensionUtils.getDisplayHeight();
            if (!(trans < displayHeight * 0.75F)) {
                from = (int) rootView.getTranslationY();
                to = DimensionUtils.getDisplayHeight();
                AnimationUtils.animateTranslationY(rootView, from, to, callback);

                return;
            }
        }
        // Example: with a 2000 px display and offset 0, a translation of 1600 reaches 1500 or more
        // and hides to 2000, while 1400 snaps back to 0. Any upward drag always snaps back.
        from = (int) rootView.getTranslationY();
        to = 0;
        AnimationUtils.animateTranslationY(rootView, from, to, callback);

    }
}
