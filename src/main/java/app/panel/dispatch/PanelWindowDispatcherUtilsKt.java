/*
 * Recursive helpers that route a panel window's touch events through its view tree.
 * updateHoverState asks each PanelTouchHoverView whether the event hovers it, launches a flag
 * update for each such view and records the hovered ones. dispatchClick then clicks views whose
 * hovered flag is set. animateScale grows a hovered item's first child and scales non-hovered ones
 * back to 1, keeping the running animator in view tags.
 */
package app.panel.dispatch;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import app.animation.AppColors;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelTouchHoverView;

import app.util.coroutine.CoroutineLauncher;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class PanelWindowDispatcherUtilsKt {
    /**
     * Depth-first over all descendants. Views that are neither hover views nor groups are ignored,
     * and the children of a hover view are not searched. The event is passed along but never read.
     */
    public static final void dispatchClick(View view, MotionEvent event) {
        if (view instanceof PanelTouchHoverView) {
            PanelTouchHoverView hoverView = (PanelTouchHoverView) view;
            if (hoverView.hovered) {
                View.OnClickListener onClickListener = hoverView.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(hoverView);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (Iterator<View> it = ViewGroupKt.getChildren((ViewGroup) view).iterator(); it.hasNext();) {
                View child = it.next();
                dispatchClick(child, event);
            }
        }
    }

    // Walks the view tree; the last hovered item found ends up in hoverRef.
    public static final void updateHoverState(View view, MotionEvent event, ObjectRef hoverRef) {
        if (view instanceof PanelTouchHoverView) {
            PanelTouchHoverView hoverView = (PanelTouchHoverView) view;
            // A flag job is launched for every hover view, hovered or not, so a view that loses
            // hover also gets its flag cleared.
            boolean isHovered = hoverView.handleHover(event);
            CoroutineLauncher.launch(new PanelHoverFlagJob(view, isHovered, null));
            // Non-hovered views never clear the holder, so it ends the walk as null only if no
            // item matched.
            if (isHovered) {
                hoverRef.element = hoverView;
            }
        } else if (view instanceof ViewGroup) {
            Iterator<View> it = ViewGroupKt.getChildren((ViewGroup) view).iterator();
            while (it.hasNext()) {
                updateHoverState(it.next(), event, hoverRef);
            }
        }
    }

    // Hovered items scale their first child to the given value; others scale back to 1 once.
    public static final void animateScale(PanelTouchHoverView hoverView, float scale) {
        Intrinsics.checkNotNullParameter(hoverView, "<this>");
        // The hover view needs at least one child, because this child is used without a null
        // check.
        View view = hoverView.getChildAt(0);
        if (view.getScaleX() != scale) {
            if (hoverView.hovered) {
                // Clearing the off marker lets the scale-back path run again once hover ends.
                view.setTag(R.id.tag_anim_is_scale_off, false);
                Object previousTag = view.getTag(R.id.tag_id);
                // A tag of any other type counts as no running animator.
                if (!(previousTag instanceof ObjectAnimator)) {
                    previousTag = null;
                }
                ObjectAnimator prev = (ObjectAnimator) previousTag;
                if (prev != null) {
                    prev.cancel();
                }
                // Starts from the current scale so an interrupted animation continues smoothly;
                // the animator is stored under tag_id so the next call can cancel it.
                ObjectAnimator objectAnimator = AppColors.createScaleAnimator(view, view.getScaleX(), scale, 0L, null, 24);
                objectAnimator.start();
                view.setTag(R.id.tag_id, objectAnimator);
                return;
            }
        }
        // A hovered item already at the target scale keeps it.
        if (hoverView.hovered) {
            return;
        }
        // Example: a child at scale 1.2 with no off marker gets one animation back to 1 and the
        // marker set, so repeated calls while it shrinks don't restart it.
        if (!(view.getScaleX() == 1.0f)) {
            Object scaleOffTag = view.getTag(R.id.tag_anim_is_scale_off);
            if (!Intrinsics.areEqual(scaleOffTag, true)) {
                Object previousTag = view.getTag(R.id.tag_id);
                if (!(previousTag instanceof ObjectAnimator)) {
                    previousTag = null;
                }
                ObjectAnimator prev = (ObjectAnimator) previousTag;
                if (prev != null) {
                    prev.cancel();
                }
                ObjectAnimator objectAnimator = AppColors.createScaleAnimator(view, view.getScaleX(), 1.0f, 0L, null, 24);
                objectAnimator.start();
                view.setTag(R.id.tag_id, objectAnimator);
                view.setTag(R.id.tag_anim_is_scale_off, true);
            }
        }
    }
}
