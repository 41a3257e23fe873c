/*
 * Resolves a color state list for a resource id: on API 23 and later it asks the Context directly.
 * Below that it checks a per-Context cache, then builds the list from the resource's XML and
 * caches it, and if that yields nothing it repeats the check, build and store steps against a
 * second map keyed by Resources and Theme, ending with the platform's unthemed lookup. Cached
 * entries carry the Configuration in force when stored and are dropped once it changes.
 */
package compat.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.t0_2;

import e0.e_2;

import java.util.WeakHashMap;

@SuppressLint({"RestrictedAPI"})
public final class CompatResources {

    // One reusable TypedValue per thread, so resolving a resource allocates nothing after the
    // first call and threads never share the mutable object.
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    // Weak keys let a destroyed Context and its cached lists be collected; every access here holds
    // cacheLock because WeakHashMap is not synchronized.
    public static final WeakHashMap<Context, SparseArray<ColorStateListEntry>> colorStateListCache = new WeakHashMap<>(0);
    public static final Object cacheLock = new Object();

    // Holds a cached list plus the Configuration it was built under; the entry is valid only while
    // the Context's current Configuration still equals it.
    public static class ColorStateListEntry {

        public final ColorStateList colorStateList;

        public final Configuration configuration;

        public ColorStateListEntry(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }

    public static ColorStateList loadColorStateList(Context context, int i10) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(i10);
        }
        ColorStateList colorStateList;
        synchronized (cacheLock) {
            SparseArray<ColorStateListEntry> sparseArray = colorStateListCache.get(context);
            colorStateList = null;
            if (sparseArray != null && sparseArray.size() > 0) {
                ColorStateListEntry colorStateListEntry = sparseArray.get(i10);
                if (colorStateListEntry != null) {
                    // A changed Configuration, such as after a rotation or night-mode switch,
                    // makes the entry stale; removing it lets the code below rebuild and store it
                    // again.
                    if (colorStateListEntry.configuration.equals(context.getResources().getConfiguration())) {
                        colorStateList = colorStateListEntry.colorStateList;
                    } else {
                        sparseArray.remove(i10);
                    }
                }
            }
        }
        if (colorStateList != null) {
            return colorStateList;
        }
        Resources resources = context.getResources();
        ThreadLocal<TypedValue> threadLocal = typedValueCache;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // Resolving references means the type reflects the final value, not an intermediate
        // reference.
        resources.getValue(i10, typedValue, true);
        int i11 = typedValue.type;
        ColorStateList colorStateList2 = null;
        // Types 28 to 31 are TypedValue's color-int range (TYPE_FIRST_COLOR_INT to
        // TYPE_LAST_COLOR_INT), a single color rather than an XML file, so XML parsing is skipped
        // and the result stays null.
        if (!(i11 >= 28 && i11 <= 31)) {
            Resources resources2 = context.getResources();
            XmlResourceParser xml = resources2.getXml(i10);
            try {
                colorStateList2 = e0.a_2.a(resources2, xml, context.getTheme());
            } catch (Exception e10) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e10);
            }
        }
        if (colorStateList2 != null) {
            synchronized (cacheLock) {
                WeakHashMap<Context, SparseArray<ColorStateListEntry>> weakHashMap2 = colorStateListCache;
                SparseArray<ColorStateListEntry> sparseArray2 = weakHashMap2.get(context);
                if (sparseArray2 == null) {
                    sparseArray2 = new SparseArray<>();
                    weakHashMap2.put(context, sparseArray2);
                }
                // Stored with the Configuration read now, so the check above rejects it after the
                // next configuration change.
                sparseArray2.append(i10, new ColorStateListEntry(colorStateList2, context.getResources().getConfiguration()));
            }
            return colorStateList2;
        }
        Object obj = c0.a_2.a;
        Resources resources3 = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal<TypedValue> threadLocal2 = e_2.a;
        if (Build.VERSION.SDK_INT >= 23) {
            return resources3.getColorStateList(i10, theme);
        }
        // Fall back to the theme-keyed cache before inflating again
        e_2.b_2 cacheKey = new e_2.b_2(resources3, theme);
        ColorStateList cachedList;
        synchronized (e_2.c) {
            SparseArray<e_2.a_2> sparseArray3 = e_2.b.get(cacheKey);
            cachedList = null;
            if (sparseArray3 != null && sparseArray3.size() > 0) {
                e_2.a_2 cacheEntry = sparseArray3.get(i10);
                if (cacheEntry != null) {
                    // Staleness is judged here against the Resources' Configuration, not the
                    // Context's.
                    if (cacheEntry.b.equals(resources3.getConfiguration())) {
                        cachedList = cacheEntry.a;
                    } else {
                        sparseArray3.remove(i10);
                    }
                }
            }
        }
        if (cachedList != null) {
            return cachedList;
        }
        ThreadLocal<TypedValue> threadLocal3 = e_2.a;
        TypedValue typedValue2 = threadLocal3.get();
        if (typedValue2 == null) {
            typedValue2 = new TypedValue();
            threadLocal3.set(typedValue2);
        }
        resources3.getValue(i10, typedValue2, true);
        int i12 = typedValue2.type;
        ColorStateList colorStateList3 = null;
        // Same color-int test as above; a plain color skips parsing and reaches the final lookup.
        if (!(i12 >= 28 && i12 <= 31)) {
            XmlResourceParser xml2 = resources3.getXml(i10);
            try {
                colorStateList3 = e0.a_2.a(resources3, xml2, theme);
            } catch (Exception e11) {
                Log.e("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e11);
            }
        }
        if (colorStateList3 != null) {
            synchronized (e_2.c) {
                WeakHashMap<e_2.b_2, SparseArray<e_2.a_2>> weakHashMap3 = e_2.b;
                SparseArray<e_2.a_2> sparseArray4 = weakHashMap3.get(cacheKey);
                if (sparseArray4 == null) {
                    sparseArray4 = new SparseArray<>();
                    weakHashMap3.put(cacheKey, sparseArray4);
                }
                sparseArray4.append(i10, new e_2.a_2(colorStateList3, cacheKey.a.getConfiguration()));
            }
            return colorStateList3;
        }
        // Last resort when neither build produced a list: the platform's lookup without a theme.
        return resources3.getColorStateList(i10);
    }

    public static Drawable loadDrawable(Context context, int i10) {
        return t0_2.d().f(context, i10);
    }
}
