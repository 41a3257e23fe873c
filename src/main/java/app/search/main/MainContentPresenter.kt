/*
 * Drives the search result grid. It wires a RecyclerView to a diffing adapter whose grid lets
 * header rows span the full width, and applies colours, padding and an optional fast scroller from
 * settings. It then renders each ListState passed to update. The init block runs at construction,
 * so the lazily found views must already exist in rootView by then. The items field is shared
 * between update and the span lookup, and loadingView keeps the inflated stub across calls to
 * update.
 */
package app.search.main

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.PorterDuff
import android.transition.Fade
import android.transition.Scene
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.AppColors
import app.common.navigationBarHeight
import app.drawable.BubbleDrawable
import app.guide.check.SearchViewModel
import app.launch.AppSettingsManager
import app.preferences.getAppSortBy
import app.theme.KeyboardTheme
import androidx.core.view.isVisible
import app.util.coroutine.CoroutineLauncher
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.widgets.fastscroll.RecyclerViewFastScroller

@SuppressLint("ClickableViewAccessibility")
class MainContentPresenter constructor(
        val viewModelStoreOwner: ViewModelStoreOwner,
        @JvmField val rootView: ViewGroup) {

    /**
     * Scoped to viewModelStoreOwner, so presenters built with the same owner get the same
     * SearchViewModel instance.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner).get(SearchViewModel::class.java)
    }

    val recyclerView: RecyclerView by lazy {
        // The !! makes construction fail at once if the layout lacks this view; the other lookups
        // behave the same way.
        rootView.findViewById<RecyclerView>(R.id.recycler_view)!!
    }

    val fastScroller: RecyclerViewFastScroller by lazy {
        rootView.findViewById<RecyclerViewFastScroller>(R.id.fastscroller)!!
    }

    /**
     * A ViewStub can be inflated only once, which is why update keeps the result in loadingView
     * and reuses it.
     */
    private val loadingStub: ViewStub by lazy {
        rootView.findViewById<ViewStub>(R.id.loading_progress)!!
    }

    /**
     * Starts with an empty list; ItemDiff.callback decides how setDiffNewData matches old and new
     * items.
     */
    private val adapter: SearchResultAdapter by lazy {
        SearchResultAdapter().apply {
            setNewInstance(ArrayList())
            setDiffCallback(ItemDiff.callback)
        }
    }

    var loadingView: View? = null

    /**
     * Last list given to update, read by the span lookup. While it is null, every position spans
     * one column.
     */
    var items: List<ListItem>? = null

    /**
     * Each non-null field of state is applied on its own, so one state can carry items, a scroll
     * request and a loading flag together. Null fields leave the current view as it is.
     */
    fun update(state: ListState) {
        state.items?.let { newItems ->
            items = newItems
            // items was assigned just before, so the span lookup already sees the new list when
            // the grid lays out these rows.
            adapter.setDiffNewData(newItems.toMutableList())
            // The sort setting is read on a background coroutine. The fade and the fast-scroller
            // visibility are then applied on the UI thread, and the scroller is shown only when
            // sortBy is 1.
            CoroutineLauncher.launch {
                val sortBy = getAppSortBy()
                CoroutineLauncher.launchOnUi {
                    val trans = Scene(rootView)
                    val fade = Fade()
                    fade.setDuration(100L)
                    TransitionManager.go(trans, fade)
                    fastScroller.isVisible = sortBy == 1
                }
            }
            // The loading view is hidden as soon as a list arrives, without waiting for the
            // coroutine above.
            loadingView?.isVisible = false
        }
        state.scrollToTop?.let {
            // Posted, so the scroll runs on a later pass of the message queue rather than in the
            // middle of this update.
            recyclerView.post { recyclerView.scrollToPosition(0) }
        }
        state.scrollToBottom?.let {
            // Uses the adapter's item count at the moment the posted runnable runs, not when
            // update was called.
            recyclerView.post { recyclerView.scrollToPosition(adapter.itemCount - 1) }
        }
        state.loading?.let {
            // The first call inflates the stub, and later calls reuse the cached view.
            val loadingView = loadingView ?: loadingStub.inflate()
            this@MainContentPresenter.loadingView = loadingView
            // Shown again if an earlier item list hid it.
            loadingView.isVisible = true
            val progressBar = loadingView.findViewById<ProgressBar>(R.id.progress_bar)!!
            val loadingText = loadingView.findViewById<TextView>(R.id.loading_text)!!
            progressBar.indeterminateDrawable.setColorFilter(KeyboardTheme.getBackgroundColor(), PorterDuff.Mode.SRC_IN)
            // An unset accent colour (0) is replaced once with the primary text colour and stored
            // back in KeyboardTheme, so later calls skip this branch.
            if (KeyboardTheme.accentColor == 0) {
                KeyboardTheme.accentColor = AppColors.getPrimaryTextColor()
            }
            loadingText.setTextColor(KeyboardTheme.accentColor)
        }
    }

    init {
        // The same span count sets the number of grid columns and the width of a header, so a
        // header always fills exactly one row.
        val spanCount = AppSettingsManager.instance.settings.appGridColumnSpan
        recyclerView.apply {
            adapter = this@MainContentPresenter.adapter
            layoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                       // Header items take the whole row
                       return when (this@MainContentPresenter.items?.getOrNull(position)) {
                            is HeaderItem -> spanCount
                            else -> 1
                        }
                    }
                }
            }
            setOnTouchListener(KeyboardTouchListener(this@MainContentPresenter))
        }

        // Keep the content below the status bar
        rootView.setPadding(
                0,
                Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")),
                0,
                0)

        // 0 means no custom colour, which leaves the layout's own background in place.
        if (AppSettingsManager.instance.settings.appGridBackgroundColor != 0) {
            rootView.setBackgroundColor(AppSettingsManager.instance.settings.appGridBackgroundColor)
        }

        // The scroller is attached and styled only when this is enabled, but update still toggles
        // its visibility from the sort setting either way.
        if (AppSettingsManager.instance.settings.enableFastScroll) {
            with (fastScroller) {
                setRecyclerView(this@MainContentPresenter.recyclerView)
                theme()
                updateLayout()
            }
        }

        if (AppSettingsManager.instance.settings.instantSearch) {
            rootView.viewTreeObserver.addOnGlobalLayoutListener(LayoutChangeListener(this))
        }
    }

    private fun RecyclerViewFastScroller.theme() {
        // Inflates the bubble and handle layout into the scroller itself, so the lookups below
        // find them as its children.
        LayoutInflater.from(context).inflate(R.layout.layout_recyclerview_fast_scroller, this, true)
        bubble = findViewById<TextView>(R.id.fastscroller_bubble)!!
        bubble.background = BubbleDrawable(context)
        bubble.setTextColor(KeyboardTheme.getTextColor())
        bubble?.visibility = View.INVISIBLE
        handle = findViewById<View>(R.id.fastscroller_handle)!!
        if (AppSettingsManager.instance.settings.appGridAccentColor != 0) {
            handle.background.setTint(AppSettingsManager.instance.settings.appGridAccentColor)
        }
    }

    private fun RecyclerViewFastScroller.updateLayout() {
        val layoutParam = layoutParams as ViewGroup.MarginLayoutParams
        // Lifts the scroller above the navigation bar. The cast requires the parent to supply
        // margin layout params.
        layoutParam.bottomMargin = navigationBarHeight()
    }
}
