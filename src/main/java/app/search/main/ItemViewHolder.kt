/*
 * Wraps one grid row view for the adapter, binding it lazily as a scale-button layout and finding
 * the hosting activity from that binding on first use.
 */
package app.search.main

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.context.activity
import app.ui.binding.ScaleButtonBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemViewHolder constructor(val containerView: View)
    : BaseViewHolder(containerView) {

    val itemState: ScaleButtonBinding by lazy {
        ScaleButtonBinding.bind(containerView)
    }

    val activity: FragmentActivity by lazy {
        // The cast throws if the view's context resolves to anything but a FragmentActivity.
        itemState.root.activity() as FragmentActivity
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
