/*
 * Routes LiveData observation, popup menu clicks and preference changes through one class; the
 * constructor picks a target and a kind, and each callback casts the target to the type it
 * expects. In onChanged, kind 1 takes a Boolean and launches a coroutine that enables or disables
 * the slide presenter's layout, while any other kind takes a list and submits it to the header
 * adapter. onMenuItemClick always treats the target as a SortMenuController and opens settings,
 * toggles the show-frequent option or changes the sort order.
 */
package app.deferred;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.ixvovan.settings.SettingsIxvoVanActivity;
import com.draritix.appsearch.nola.page.settings.SettingsActivity;
import com.draritix.appsearch.nola.page.settings.icon.SettingsIconActivity;

import java.util.List;

import ui.list.DiffListAdapter;
import app.util.coroutine.CoroutineLauncher;
import app.ellatro.IxvoVanSlidePresenter;
import app.ellatro.EnableLayoutCoroutine;
import header.HeaderPresenter;
import kotlin.jvm.internal.Intrinsics;
import app.launch.ActivityLauncher;
import app.solletix.SolleTixPreferenceFragment;
import app.popup.FrequentCheckedChangeCoroutine;
import app.popup.SortMenuController;

public final class EventDispatcher implements Observer, PopupMenu.OnMenuItemClickListener, Preference.OnPreferenceChangeListener {

  /**
   * Set by the constructors: 1 for the IxvoVan settings activity, 2 for the sort menu, 3 for the
   * SolleTix fragment, 4 for the icon settings activity.
   */
  public final int kind;
  public final Object target;

  @Override
  public void onChanged(Object it) {
    switch (kind) {
      case 1: {
        SettingsIxvoVanActivity activity = (SettingsIxvoVanActivity)target;
        Boolean enable = (Boolean) it;
        IxvoVanSlidePresenter slidePresenter = activity.slidePresenter;
        // throwUninitializedPropertyAccessException throws, so a null presenter stops here before
        // the value is read.
        if(slidePresenter==null) Intrinsics.throwUninitializedPropertyAccessException("slidePresenter");
        // A null value launches nothing, though the presenter was still required above.
        if(enable!=null){
          CoroutineLauncher.launch(new EnableLayoutCoroutine(enable, slidePresenter, null));
        }
        break;
      }
      default: {
        SettingsIconActivity activity = (SettingsIconActivity) target;
        List<Object> list = (List<Object>) it;
        HeaderPresenter headerPresenter = activity.headerPresenter;
        if(headerPresenter==null)
          Intrinsics.throwUninitializedPropertyAccessException("headerPresenter");
        // Throws on a null list, so submitList always receives a list.
        Intrinsics.checkNotNullExpressionValue(list,"it");
        // the trailing arguments are the default-parameter mask and marker
        DiffListAdapter.submitList(headerPresenter.getAdapter(), list, null, 2, null);
        break;
      }
    }
  }

  /**
   * Kind 3 (panel preferences, "show recent apps"): the new value is stored; the fragment's
   * preference listener then reloads the settings.
   */
  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    return true;
  }

  @Override
  public boolean onMenuItemClick(MenuItem it) {
    SortMenuController controller = (SortMenuController) target;
    Intrinsics.checkNotNullExpressionValue(it,"it");
    switch (it.getItemId()){
      // Item ids not listed below are still reported as handled by returning true.
      default: {
        return true;
      }
      case R.id.action_settings: {
        Context context = controller.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context,"view.context");
        Intrinsics.checkNotNullParameter(context, "context");
        Intent settingsIntent = new Intent(context, SettingsActivity.class);
        ActivityLauncher.start(context, settingsIntent);
        return true;
      }
      case R.id.action_show_frequent: {
        // The new setting is the negation of the item's current checked state: a checked item
        // yields false.
        boolean showFrequent = !it.isChecked();
        CoroutineLauncher.execute(new FrequentCheckedChangeCoroutine(showFrequent, controller, null));
        return true;
      }
      case R.id.action_sort_char : {
        // Sort codes passed on: 1 for the character item, 2 for install, 3 for usage.
        controller.onSortByChange(1);
        return true;
      }
      case R.id.action_sort_install : {
        controller.onSortByChange(2);
        return true;
      }
      case R.id.action_sort_usage : {
        controller.onSortByChange(3);
        return true;
      }
    }
  }

  public EventDispatcher(SortMenuController target) {
    this.kind = 2;
    this.target = target;
  }

  public EventDispatcher(SettingsIxvoVanActivity target) {
    this.kind = 1;
    this.target = target;
  }

  public EventDispatcher(SolleTixPreferenceFragment target) {
    this.kind = 3;
    this.target = target;
  }

  public EventDispatcher(SettingsIconActivity target) {
    this.kind = 4;
    this.target = target;
  }
}
