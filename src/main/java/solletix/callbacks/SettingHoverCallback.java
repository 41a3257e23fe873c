/*
 * Hover listener that runs animateScale on the layout's setting button with 1.5 on each hover
 * change.
 */
package solletix.callbacks;

import kotlin.jvm.internal.Intrinsics;
import app.panel.dispatch.PanelWindowDispatcherUtilsKt;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelTouchHoverView;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelWindowLayout;

public final class SettingHoverCallback implements PanelTouchHoverView.TouchHoverListener {
    public final PanelWindowLayout layout;

    public SettingHoverCallback(PanelWindowLayout panelWindowLayout) {
        this.layout = panelWindowLayout;
    }

    @Override
    public void onHoverChanged(boolean hovered) {
        PanelTouchHoverView settingButton = this.layout.getSettingButton();
        // Fails with a message naming settingButton if the getter returns null.
        Intrinsics.checkNotNullExpressionValue(settingButton, "settingButton");
        // The hovered flag is not read, so entering and leaving both pass 1.5.
        PanelWindowDispatcherUtilsKt.animateScale(settingButton, 1.5f);
    }
}
