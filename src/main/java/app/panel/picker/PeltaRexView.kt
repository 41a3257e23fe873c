/*
 * Shows the view model's picked apps in a grid RecyclerView that the user reorders by dragging.
 * Construction wires the adapter, grid layout, bottom padding, top margin and drag helper. render
 * applies each RenderState by submitting its list, resizing the bottom padding and posting a
 * RenderRunnable. A drag edits viewModel.pickedList, republishes it through pickedListLiveData and
 * starts ResortPickedListAction on the IO dispatcher.
 */
package app.panel.picker

import android.util.TypedValue
import android.view.ViewGroup
import androidx.fragment.app.RenderState
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.base.ForegroundActivity
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.db.AppItem
import com.draritix.appsearch.nola.page.solletix.preference.peltarex.PeltaRexActivity
import deferred.RenderRunnable
import app.animation.AppColors
import peltarex.PanelListViewModel
import peltarex.ResortPickedListAction
import app.launch.AppSettingsManager
import app.util.coroutine.DimensionUtils
import app.util.coroutine.launchIoScope

class PeltaRexView(val activity: PeltaRexActivity) {

    val viewModel: PanelListViewModel by lazy { ViewModelProvider(activity)[PanelListViewModel::class.java] }

    val adapter: PanelPickerAdapter by lazy { PanelPickerAdapter(viewModel) }

    /**
     * Resolved on first use, which the init block forces during construction, so the activity's
     * content view must already hold picked_list_view or the !! throws.
     */
    val recyclerView: RecyclerView by lazy { activity.findViewById<RecyclerView>(R.id.picked_list_view)!! }

    fun render(state: RenderState) {
        when (state.kind) {
            // Kind 12 and every other kind read first the same way; a null first leaves the list
            // already shown.
            12 -> {
                val it = state.first as List<AppItem>?
                if (it != null) {
                    adapter.submitList(it)
                }
            }

            else -> {
                val it = state.first as List<AppItem>?
                if (it != null) {
                    adapter.submitList(it)
                }
            }
        }

        val largePadding = state.second as Boolean?
        if (largePadding != null) {
            // Only the bottom padding changes: for a 2000 px real height, true gives 1200 px and
            // false gives 600 px, while a null second keeps the current padding.
            recyclerView.setPadding(
                recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight,
                (DimensionUtils.getRealHeight() * if (largePadding) 0.6f else 0.3f).toInt()
            )
        }
        // Any non-null third, false included, queues a RenderRunnable for this view on the
        // RecyclerView's thread; null queues nothing.
        val postRequested = state.third as Boolean?
        if (postRequested != null) {
            recyclerView.post(RenderRunnable(this))
        }
    }

    init {
        with(recyclerView) {
            adapter = this@PeltaRexView.adapter
            layoutManager = GridLayoutManager(context, AppSettingsManager.instance.getSettings().panelGridNumber)

            setPadding(
                paddingLeft, paddingTop, paddingRight, (DimensionUtils.getRealHeight() * 0.3f).toInt()
            )

            // Top margin: top inset plus the theme's action bar height
            val params = layoutParams as ViewGroup.MarginLayoutParams
            val topInset = AppColors.getDimensionByName(AppContextHolder.get(), "status_bar_height")
            val themeContext = ForegroundActivity.current() ?: AppContextHolder.appContext()
            val typedValue = TypedValue()
            themeContext.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
            // complexToDimensionPixelSize turns the resolved actionBarSize into pixels, for
            // example 56dp at density 3 gives 168 px, which is added to the status bar height.
            params.topMargin = topInset +
                    TypedValue.complexToDimensionPixelSize(typedValue.data, themeContext.resources.displayMetrics)

            // DragAndDrop
            ItemTouchHelper(DragAndDrop()).attachToRecyclerView(this)
        }
    }

    inner class DragAndDrop() : ItemTouchHelper.Callback() {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            if (from != to) {
                with(viewModel) {
                    // Move the item to its new position
                    pickedList.add(to, pickedList.removeAt(from))
                    // LiveData upload
                    pickedListLiveData.value = pickedList
                    // coroutine processing
                    launchIoScope { ResortPickedListAction(this, null).invokeSuspend(Unit) }
                }

                return true
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Dragging is allowed in all four directions and the swipe flags are 0, so
            // ItemTouchHelper never calls onSwiped.
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        }
    }

}
