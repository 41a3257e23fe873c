package peltarex;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.r_2;

import com.draritix.appsearch.nola.db.AppItem;

import app.flow.f_2;

import java.util.ArrayList;
import java.util.List;

import l2.p_2;

import app.preferences.PreferenceUtilsKt;

import app.util.coroutine.SharedPrefsUtil;

import qb.b_2;
import qb.h_2;

/* compiled from: PeltaRexViewModel.kt */
public final class PanelListViewModel extends a0_2 {

    public r_2<List<AppItem>> unpickedListLiveData = new r_2<>();
    public r_2<List<AppItem>> pickedListLiveData = new r_2<>();
    public r_2<Boolean> emptyStateLiveData = new r_2<>();
    public r_2<Boolean> changedLiveData = new r_2<>();

    public List<AppItem> sourceList = h_2.h;
    /**
     * Mutable, and its iteration order is exactly what savePickedPackages writes.
     */
    public List<AppItem> pickedList = new ArrayList();

    /**
     * Stores package names in pickedList order, dropping null or empty names. For example, ["a",
     * "", "b"] is stored as "a,b".
     */
    public final void savePickedPackages() {
        List<AppItem> list = this.pickedList;
        ArrayList arrayList = new ArrayList(b_2.l(list, 10));
        for (AppItem appItem : list) {
            arrayList.add(appItem.getPackageName());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            String str = (String) obj;
            boolean z = true;
            if (!(str == null || str.length() == 0)) {
                z = false;
            }
            if (!z) {
                arrayList2.add(obj);
            }
        }
        f_2[] properties = PreferenceUtilsKt.dataStoreDelegates;
        p_2.g(arrayList2, "list");
        SharedPrefsUtil.putStringList("KEY_PANEL_APP_LIST", arrayList2);
    }

    /**
     * Publishes sourceList minus pickedList, compared by equals and kept in sourceList order. The
     * contains check makes this O(n·m).
     */
    public final void refreshUnpickedList() {
        r_2<List<AppItem>> liveData = this.unpickedListLiveData;
        List<AppItem> list = this.sourceList;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (!this.pickedList.contains((AppItem) obj)) {
                arrayList.add(obj);
            }
        }
        liveData.j(arrayList);
    }
}
