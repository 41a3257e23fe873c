/*
 * Hooks the side-strip window's slide views to shared touch handlers once the window is attached.
 * Each slide view is found lazily through a lookup on this layout and cast to PanelSlideView. A
 * view that is not there comes back null and is skipped. On attach the layout first launches a
 * setup coroutine. Then each view that is present gets down and move listeners that forward to
 * shared singletons, plus an up listener built for that view.
 */
package com.draritix.appsearch.nola.page.solletix.panelslide.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.panel.lookup.PanelViewLookup
import app.panel.lookup.ViewLookup
import app.panelslide2.PanelLayoutSetupCoroutine
import app.panelslide2.TouchUpListener
import app.panelslide2.TouchMoveListener
import app.panelslide2.TouchDownListener
import app.util.coroutine.CoroutineLauncher
import com.draritix.appsearch.nola.page.solletix.PanelSlideView

/**
 * Root of a side-strip window: places its strip and hands the strip's touches to the panel.
 */
class PanelSlideWindowLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Resolved on first use, not at construction, so the lookup runs once the layout's children
     * exist; getPrimaryPanel reads it through value.
     */
    private val leftSlide = lazy(ViewLookup(this))
    private val rightSlide = lazy(PanelViewLookup(this))

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        CoroutineLauncher.launch { PanelLayoutSetupCoroutine(this, null).invokeSuspend(Unit) }
        // listOfNotNull drops a side that is not there, so a window holding only one strip still
        // gets its listeners.
        listOfNotNull(getPrimaryPanel(this), getSecondaryPanel(this)).forEach {
            // Built once per view and captured by the lambda below, while the down and move
            // handlers are shared by both views.
            val onUp = TouchUpListener(it)
            it.onDownListener = { view, event -> TouchDownListener.INSTANCE.invoke(view, event) }
            it.onMoveListener = { view, event -> TouchMoveListener.INSTANCE.invoke(view, event) }
            it.onUpListener = { view, event -> onUp.invoke(view, event) }
        }
    }

    companion object {
        @JvmStatic
        fun getPrimaryPanel(layout: PanelSlideWindowLayout) = layout.leftSlide.value as PanelSlideView?

        @JvmStatic
        fun getSecondaryPanel(layout: PanelSlideWindowLayout) = layout.rightSlide.value as PanelSlideView?

        @JvmStatic
        fun applyPanelOffset(layout: PanelSlideWindowLayout, view: PanelSlideView, bottomMargin: Int) {
            // The params are set back through the setter so the new margin takes effect on the
            // next layout; the cast requires the view's params to carry margins.
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply { this.bottomMargin = bottomMargin }
        }
    }
}
