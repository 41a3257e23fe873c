/*
 * Stores a list as one comma-joined string in the preferences file named "default" and reads it
 * back by splitting on commas, so putStringList and getStringList round-trip only lists whose
 * elements contain no comma.
 */
package app.util.coroutine;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.context.AppContextHolder;

public final class SharedPrefsUtil {
    /**
     * Missing key and empty string both return an empty list without splitting.
     */
    public static final List<String> getStringList(String key) {
        String string = getPreferences$default(null, 1).getString(key, null);
        if (string == null) {
            return java.util.Collections.emptyList();
        }
        if (string.length() == 0) {
            return java.util.Collections.emptyList();
        }
        // Splitting with limit 0 keeps every piece, so "a,b" gives ["a", "b"] and "a,,b" gives an
        // empty middle element.
        return StringsKt.split(string, new String[]{","}, false, 0);
    }

    /**
     * Bit 0 of the mask selects the default name: mask 1 opens "default", and mask 0 uses the
     * given name, which must then be non-null.
     */
    public static SharedPreferences getPreferences$default(String str, int i10) {
        if ((i10 & 1) != 0) {
            str = "default";
        }
        Intrinsics.checkNotNullParameter(str, "name");
        SharedPreferences sharedPreferences = AppContextHolder.getApp().getSharedPreferences(str, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getApp().getSharedPreferences(name, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public static final void putStringList(String key, List<? extends Object> list) {
        String joined;
        // An empty list stores null, which removes the key, so the next getStringList returns
        // an empty list.
        if (list.isEmpty()) {
            joined = null;
        } else {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<? extends Object> it = list.iterator();
            while (it.hasNext()) {
                // Each element is turned to text with toString, so a null element throws here.
                arrayList.add(it.next().toString());
            }
            // There is no prefix or postfix, and the limit -1 disables truncation, so ["a", "b"]
            // becomes "a,b".
            joined = CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", IdentityStringMapper.INSTANCE);
        }
        getPreferences$default(null, 1).edit().putString(key, joined).apply();
    }
}
