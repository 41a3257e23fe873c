/*
 * Holds the hide screen's app list in LiveData, sorted with the saved hide list before it is
 * posted.
 */
package app.tornedor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.preferences.getHideAppList
import com.draritix.appsearch.nola.db.AppItem

/** The hide screen's app list, hidden apps first. */
class HideAppListViewModel : ViewModel() {
    @JvmField
    val apps = MutableLiveData<List<AppItem>>()

    /**
     * postValue lets this run off the main thread, and observers receive the new sorted list
     * later.
     */
    suspend fun sortByHideList(items: List<AppItem>) {
        apps.postValue(items.sortedWith(HiddenFirstComparator(getHideAppList())))
    }
}
