/*
 * Holds the list of AppItem values as LiveData, starting with no value, so observers keep it
 * across configuration changes.
 */
package app.settings2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.draritix.appsearch.nola.db.AppItem;

import java.util.List;

public final class AppListViewModel extends ViewModel
{
    public final MutableLiveData<List<AppItem>> appItems;
    
    public AppListViewModel() {
        this.appItems = new MutableLiveData<List<AppItem>>();
    }
}
