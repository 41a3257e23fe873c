package hover;

import com.draritix.appsearch.nola.db.AppItem;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelWindowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * State of the attached panel window: the loaded apps, the picked package names, the hovered index
 * letter and the callbacks that push them into the panel's lists.
 */
public final class PanelWindowState {
    public static PanelWindowState instance;

    public final PanelWindowLayout layout;
    public Function1 appListCallback;
    public Function1 alphabetListCallback;
    public Function1 recentAppsCallback;
    public Function1 onTextChanged;
    public Function1 onHoveredChanged;
    /**
     * Empty until loaded, so updatePanelApps before loading shows nothing.
     */
    public List<AppItem> appList = Collections.emptyList();
    public List<String> panelPackageNames = Collections.emptyList();
    public String text;

    public PanelWindowState(PanelWindowLayout layout) {
        this.layout = layout;
        // The newest state replaces the static instance, and an older one then reports not
        // attached.
        instance = this;
    }

    public boolean isAttached() {
        return instance == this && layout.isAttachedToWindow();
    }

    public void updateIndexLabels(Set<String> labels) {
        // Copied into a list in the set's iteration order.
        alphabetListCallback.invoke(new ArrayList<>(labels));
    }

    /**
     * Shows the picked apps in saved order; names with no loaded app are skipped.
     */
    public void updatePanelApps() {
        // Order comes from panelPackageNames. The inner loop stops at the first matching app, so
        // each name adds at most one app. Cost is names times apps.
        List<AppItem> apps = new ArrayList<>();
        for (String packageName : panelPackageNames) {
            for (AppItem item : appList) {
                if (packageName.equals(item.getPackageName())) {
                    apps.add(item);
                    break;
                }
            }
        }
        appListCallback.invoke(apps);
    }
}
