/*
 * Compares AppItems by a string key. An item whose package name is in hiddenPackages gets the
 * constant key "-00000"; any other item gets its Latin-or-name value. The two keys are compared
 * with TableUtils.compareNullable.
 */
package app.tornedor;

import com.draritix.appsearch.nola.db.AppItem;

import app.support.AppItemUtilsKt;
import app.support.TableUtils;

import java.util.Comparator;
import java.util.Set;

// Orders hidden apps first, the rest by their sort name
public final class HiddenFirstComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T left, T right) {
    // The cast is unchecked: every element must be an AppItem despite the generic T, or this
    // throws ClassCastException.
    AppItem item1 = (AppItem) left;
    String key1 = hiddenPackages.contains(item1.getPackageName()) ? "-00000" : AppItemUtilsKt.getLatinOrName(item1);
    AppItem item2 = (AppItem) right;
    return TableUtils.compareNullable(key1, !hiddenPackages.contains(item2.getPackageName()) ? AppItemUtilsKt.getLatinOrName(item2) : "-00000");
  }

  public HiddenFirstComparator(Set hiddenPackages) {
    this.hiddenPackages = hiddenPackages;
  }

  /**
   * A raw set of package names, matched against getPackageName.
   */
  public final Set hiddenPackages;
}
