package appclick

import android.view.View
import app.panel.picker.PanelItemHolder
import com.draritix.appsearch.nola.db.AppItem

/**
 * Adds the tapped drawer app to the end of the picked list, saves it and refreshes the drawer.
 */
class AppClickListener(val holder: PanelItemHolder, val model: AppItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(holder.viewModel) {
            // Appended at the end, so the picked order is the tap order.
            pickedList.add(model)
            // The list is posted after it is changed, so observers see the new item.
            pickedListLiveData.postValue(pickedList)
            savePickedPackages()
            refreshUnpickedList()
            changedLiveData.postValue(true)
        }
    }
}
