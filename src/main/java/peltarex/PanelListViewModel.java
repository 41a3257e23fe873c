/*
 * Holds the full app list and the user's picked subset: refreshUnpickedList posts the items not
 * yet picked, and savePickedPackages persists the picked package names through SharedPrefsUtil
 * under "KEY_PANEL_APP_LIST".
 */
package peltarex;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.draritix.appsearch.nola.db.AppItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.coroutine.SharedPrefsUtil;

import kotlin.collections.CollectionsKt;

public final class PanelListViewModel extends ViewModel {

    public MutableLiveData<List<AppItem>> unpickedListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<AppItem>> pickedListLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> drawerState = new MutableLiveData<>();
    public MutableLiveData<Boolean> changedLiveData = new MutableLiveData<>();

    /**
     * Starts as an immutable empty list, so it must be replaced, not added to.
     */
    public List<AppItem> sourceList = java.util.Collections.emptyList();
    /**
     * Mutable and ordered; its order is the order in which the names are saved.
     */
    public List<AppItem> pickedList = new ArrayList();

    public final void savePickedPackages() {
        List<AppItem> list = this.pickedList;
        ArrayList packageNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AppItem appItem : list) {
            packageNames.add(appItem.getPackageName());
        }
        // Null and empty package names are dropped, e.g. names ["x", "", "y"] are stored as "x,y";
        // an empty result removes the stored key.
        ArrayList nonEmptyNames = new ArrayList();
        for (Object name : packageNames) {
            String packageName = (String) name;
            boolean isEmpty = true;
            if (!(packageName == null || packageName.length() == 0)) {
                isEmpty = false;
            }
            if (!isEmpty) {
                nonEmptyNames.add(name);
            }
        }
        Intrinsics.checkNotNullParameter(nonEmptyNames, "list");
        SharedPrefsUtil.putStringList("KEY_PANEL_APP_LIST", nonEmptyNames);
    }

    public final void refreshUnpickedList() {
        MutableLiveData<List<AppItem>> liveData = this.unpickedListLiveData;
        List<AppItem> list = this.sourceList;
        ArrayList unpicked = new ArrayList();
        for (Object item : list) {
            // Membership uses AppItem equality, e.g. source [A, B, C] with picked [B] posts [A,
            // C], keeping source order.
            if (!this.pickedList.contains((AppItem) item)) {
                unpicked.add(item);
            }
        }
        // postValue works from any thread; observers receive the value later on the main thread.
        liveData.postValue(unpicked);
    }
}
