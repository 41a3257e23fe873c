/*
 * Hosts the floating panel window and responds to gestures that PanelTouchGestures routes to it.
 * Attaching registers this view as the gesture listener, builds the three panels and wires them
 * into a PanelWindowState that loads on an IO coroutine, then fades in and applies theme colors.
 * Each move repositions the touch indicator and dispatches a hover job. fadeOut dispatches a click
 * job, fades to transparent and removes the window after the same 200 ms.
 */
package com.draritix.appsearch.nola.page.solletix.panel.widget

import analytics.Analytics
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.AppColors
import app.launch.AppSettingsManager
import app.ellatro.ClickHandler
import com.draritix.appsearch.nola.R
import app.util.coroutine.CoroutineLauncher
import gesture.PanelTouchGestures
import hover.PanelWindowState
import solletix.callbacks.AlphabetListCallback
import solletix.callbacks.AlphabetQueryCallback
import solletix.callbacks.AlphabetToggleCallback
import solletix.callbacks.removePanelWindowAfter
import panel.PanelLoadLambda
import app.support.TableUtils
import solletix.callbacks.AppListCallback
import solletix.callbacks.RecentAppsCallback
import solletix.callbacks.SettingHoverCallback
import app.panel.dispatch.PanelClickDispatchJob
import app.panel.dispatch.PanelDimens
import app.panel.dispatch.PanelHoverDispatchJob
import app.ui.panel.AlphabetPanel
import app.ui.panel.AppListPanel
import app.ui.panel.RecentPanel
import app.theme.PanelTheme
import views.isVisible
import views.setVisible
import java.lang.ref.WeakReference

class PanelWindowLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), PanelTouchGestures.Listener {
	
	/**
	 * Looked up on first use; the !! throws if the inflated layout lacks this id.
	 */
	private val touchIndicator: View by lazy { findViewById<View>(R.id.touch_indicator)!! }
	val settingButton: PanelTouchHoverView by lazy { findViewById<PanelTouchHoverView>(R.id.setting_button)!! }
	
	companion object {
		const val DEFAULT_STATE = 0
	}
	
	/**
	 * Assigned only in onAttachedToWindow; reading any panel earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var appListPanel: AppListPanel
	lateinit var alphabetPanel: AlphabetPanel
    lateinit var recentPanel: RecentPanel
	
	override fun onDown(event: MotionEvent) {}
	
	override fun fadeOut(event: MotionEvent) {
		CoroutineLauncher.launch { PanelClickDispatchJob(this, event, null).invokeSuspend(Unit) }
		(getTag(R.id.tag_animation_1) as? ObjectAnimator)?.cancel()
        (getTag(R.id.tag_animation_2) as? ObjectAnimator)?.cancel()
		// Stored animations are cancelled first so a running fade-in cannot fight this 1-to-0
		// fade; the removal delay matches its 200 ms.
		AppColors.createAlphaAnimator(this, 1.0F, 0.0F, 200L, null, 16).start()
		CoroutineLauncher.launchSuspend { removePanelWindowAfter(200L) }
	}
	
	override fun moveTouchIndicator(event: MotionEvent) {
		val indSize = PanelDimens.getIndicatorSize()
		val x = event.rawX.toInt()
		val y = event.rawY.toInt()
		
		// Center the indicator on the touch point
		touchIndicator.layoutParams = (touchIndicator.layoutParams as ViewGroup.MarginLayoutParams).apply {
			// Example: with an indicator size of 40 and a touch at raw (300, 500), the margins
			// become top 480 and left 280.
			topMargin = y - (indSize / 2)
			leftMargin = x - (indSize / 2)
		}
		
		if (!touchIndicator.isVisible()) touchIndicator.setVisible()
		// A new hover job is launched for every move event and carries that event.
		CoroutineLauncher.launch { PanelHoverDispatchJob(this, event, null).invokeSuspend(Unit) }
	}
	
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		
		// Held weakly so the static listener slot does not keep a detached layout alive.
		PanelTouchGestures.listenerRef = WeakReference(this)
		
		this.appListPanel = AppListPanel(this)
		this.alphabetPanel = AlphabetPanel(this)
        this.recentPanel = RecentPanel(this)
		
		val windowState = PanelWindowState(this).apply {
			this.appListCallback = AppListCallback(this@PanelWindowLayout)
			this.alphabetListCallback = AlphabetListCallback(this@PanelWindowLayout)
            this.recentAppsCallback = RecentAppsCallback(this@PanelWindowLayout)
			this.onTextChanged = AlphabetQueryCallback(this@PanelWindowLayout)
			this.onHoveredChanged = AlphabetToggleCallback(this@PanelWindowLayout)
		}
		// Launched after the apply block, so all five callbacks are assigned before
		// PanelLoadLambda receives the state.
		CoroutineLauncher.launchIo(PanelLoadLambda(windowState))
		
		// Fades from the current alpha to fully opaque and is stored in tag_animation_1 so fadeOut
		// can cancel it.
		val anim = AppColors.createAlphaAnimator(this, alpha, 1F, 200L, null, 16)
		anim.start()
		setTag(R.id.tag_animation_1, anim)
		
		setBackgroundColor(PanelTheme.getBackgroundColor())
		settingButton.setOnClickListener(ClickHandler(this))
		(settingButton.getChildAt(0) as ImageButton).setColorFilter(PanelTheme.getTextColor())
		settingButton.setOnHoverChangeListener(SettingHoverCallback(this))
		settingButton.setVisible(!AppSettingsManager.instance.getSettings().panelHideSettingButton)
		
		val bg = touchIndicator.background as? GradientDrawable
		bg?.setStroke(TableUtils.dpToPx(3f), PanelTheme.getTextColor())
		
		Analytics.log("panel_launch", emptyMap())
	}
	
	override fun onDetachedFromWindow() {
		PanelWindowState.instance = null
		super.onDetachedFromWindow()
	}
	
}
