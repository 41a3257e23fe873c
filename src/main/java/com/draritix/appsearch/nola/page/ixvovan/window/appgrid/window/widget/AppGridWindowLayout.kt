/*
 * A frame layout that is the root of a floating window and moves that window vertically by editing
 * the y of its WindowManager.LayoutParams. Drag callbacks shift y, a fling records vertical
 * velocity, and snapToEdge sends the window to y 0 or to the screen height. The layout is also its
 * own lifecycle owner: it moves to CREATED when constructed and attached, to RESUMED or STARTED as
 * window focus comes and goes, and to DESTROYED on detach, at which point its ViewModels are
 * cleared.
 */
package com.draritix.appsearch.nola.page.ixvovan.window.appgrid.window.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import appgrid.AppGridDragHelper
import env.WindowEnvironment
import app.floating.FloatingWindowRegistry
import java.lang.ref.WeakReference
import kotlin.math.round
import layoutparams.WindowParamsUtils
import registry.WindowRegistry
import app.theme.KeyboardTheme
import app.util.coroutine.DimensionUtils

class AppGridWindowLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    LifecycleOwner, ViewModelStoreOwner, WindowRegistry.Callback {

    /**
     * One store for the layout's life; it is cleared when the layout is destroyed.
     */
    private val store = ViewModelStore()
    override val viewModelStore: ViewModelStore
        get() = store

    /**
     * Init blocks and property initializers run in source order, so WindowEnvironment.prepare runs
     * before the lifecycle registry and the drag helper are built.
     */
    init {
        WindowEnvironment.prepare()
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    private val dragController = AppGridDragHelper(this, this, this)

    private var flingVelocityY = 0f

    private val screenHeight by lazy { DimensionUtils.screenHeight() }

    init {
        setBackgroundColor(KeyboardTheme.getAccentColor())
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    /**
     * The clamp stops y from going below 0, and any fling seen before this scroll is dropped. With
     * a screen height of 2000 and y of 300, the rate is 3, so x of 10 adds 30. With y at 10, x of
     * -20 gives -50, which is clamped to 0.
     */
    override fun onScroll(x: Float, y: Float) {
        flingVelocityY = 0f
        val lp = layoutParams as WindowManager.LayoutParams
        val moveRate = if (y < screenHeight / 4) 3f else 1.5f
        lp.y = (lp.y + round(x * moveRate).toInt()).coerceAtLeast(0)
        FloatingWindowRegistry.update("2131493057", lp)
    }

    /**
     * An upward fling, meaning negative velocity not cleared by a later onScroll, or a position
     * above mid-screen snaps to 0. With a screen height of 2000, y 700 snaps to 0, while y 1200
     * with no upward fling snaps to 2000.
     */
    override fun snapToEdge() {
        val lp = layoutParams as WindowManager.LayoutParams
        val endY = if ((flingVelocityY < 0f) || (lp.y < DimensionUtils.screenHeight() / 2)) 0 else DimensionUtils.screenHeight()
        WindowParamsUtils.snap(lp, lp.y, endY)
    }

    override fun onFling(velocityY: Float) {
        flingVelocityY = velocityY
    }

    /**
     * Only the back key's down event triggers the snap, and the event still passes to the
     * superclass.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (!dragController.isExpanded) {
                val lp = layoutParams as WindowManager.LayoutParams
                WindowParamsUtils.snap(lp, lp.y, DimensionUtils.screenHeight())
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // The reference is weak, so the registry does not keep a detached layout from being
        // garbage-collected.
        WindowRegistry.observerRef = WeakReference(this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onDetachedFromWindow() {
        // The lifecycle is destroyed before the store is cleared, so observers stop before their
        // ViewModels are cleared.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        lifecycleRegistry.handleLifecycleEvent(if (hasWindowFocus) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_PAUSE)
    }
}
