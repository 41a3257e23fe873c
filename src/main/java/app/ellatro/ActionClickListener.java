/*
 * Routes a click to one of four actions, chosen by the constructor used: the edge slide
 * presenter's intro, the search bar's sort popup, the panel slide presenter's intro, or the
 * premium page coroutine. Each constructor sets kind and target together, and onClick casts target
 * back to the type that kind expects. Both intro actions run in the same order. First each
 * indicator's visibility is matched to its slide view, then the intro text and mask are shown
 * while the settings are hidden, then the indicator animations start, and last the intro is
 * recorded as shown in the matching state holder.
 */
package app.ellatro;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draritix.appsearch.nola.page.ixvovan.widget.MimeTecView;
import com.draritix.appsearch.nola.page.premium.PremiumActivity;

import app.popup.MainPopupMenuShow;
import app.popup.SortMenuController;
import app.search.main.SearchBarPresenter;
import app.util.coroutine.CoroutineLauncher;
import app.edgeintro.EdgeIntroState;
import panelsettings.SettingSolleTixSlidePresenter;
import app.panelintro.PanelIntroState;
import kotlin.jvm.internal.Intrinsics;
import views.ViewExtensionsKt;
import premium.InitPageCoroutine;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the click actions below this instance runs.
    public final int kind;
    /**
     * Presenter, host, panel slide presenter or activity, matching kind; a mismatch fails with
     * ClassCastException on click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Kind values come only from the constructors: 0, 1 and 2 have their own cases, and 3, set
        // by the PremiumActivity constructor, reaches default.
        switch (this.kind) {
            case 0:
                IxvoVanSlidePresenter presenter = (IxvoVanSlidePresenter)this.target;
                // Fails fast with a Kotlin null check if target is null, before any binding is
                // touched.
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                View leftSlideIndicator = presenter.binding.leftSlideIndicator;
                Intrinsics.checkNotNullExpressionValue(leftSlideIndicator, "binding.leftSlideIndicator");
                MimeTecView leftSlideView = presenter.binding.leftSlideView;
                Intrinsics.checkNotNullExpressionValue(leftSlideView, "binding.leftSlideView");
                // An indicator stays visible only when its slide view is visible, so a disabled
                // edge gets no indicator; for example, with the left view hidden and the right
                // shown, only the right indicator shows.
                ViewExtensionsKt.setVisible(leftSlideIndicator, ViewExtensionsKt.isVisible(leftSlideView), false);
                View rightSlideIndicator = presenter.binding.rightSlideIndicator;
                Intrinsics.checkNotNullExpressionValue(rightSlideIndicator, "binding.rightSlideIndicator");
                MimeTecView rightSlideView = presenter.binding.rightSlideView;
                Intrinsics.checkNotNullExpressionValue(rightSlideView, "binding.rightSlideView");
                ViewExtensionsKt.setVisible(rightSlideIndicator, ViewExtensionsKt.isVisible(rightSlideView), false);
                View bottomSlideIndicator = presenter.binding.bottomSlideIndicator;
                Intrinsics.checkNotNullExpressionValue(bottomSlideIndicator, "binding.bottomSlideIndicator");
                MimeTecView bottomSlideView = presenter.binding.bottomSlideView;
                Intrinsics.checkNotNullExpressionValue(bottomSlideView, "binding.bottomSlideView");
                ViewExtensionsKt.setVisible(bottomSlideIndicator, ViewExtensionsKt.isVisible(bottomSlideView), false);
                // The intro text and mask are shown and the settings wrapper is hidden, which
                // switches the screen from settings to the trial overlay.
                TextView tryIntro = presenter.binding.tryIntro;
                Intrinsics.checkNotNullExpressionValue(tryIntro, "binding.tryIntro");
                ViewExtensionsKt.setVisible(tryIntro, true, false);
                ConstraintLayout settingsWrapper = presenter.binding.settingsWrapper;
                Intrinsics.checkNotNullExpressionValue(settingsWrapper, "binding.settingsWrapper");
                ViewExtensionsKt.setVisible(settingsWrapper, false, false);
                View slideMaskView = presenter.binding.slideMaskView;
                Intrinsics.checkNotNullExpressionValue(slideMaskView, "binding.slideMaskView");
                ViewExtensionsKt.setVisible(slideMaskView, true, false);
                // The animations start only after the visibility pass, so each indicator animates
                // from the state just set; all three are started even if one was hidden above.
                IxvoVanSlidePresenter.startIndicatorAnimation(presenter.binding.leftSlideIndicator, presenter);
                IxvoVanSlidePresenter.startIndicatorAnimation(presenter.binding.rightSlideIndicator, presenter);
                IxvoVanSlidePresenter.startIndicatorAnimation(presenter.binding.bottomSlideIndicator, presenter);
                // Marks the edge intro as shown in EdgeIntroState; the panel case below records
                // into PanelIntroState instead.
                EdgeIntroState.setShown(true);
                return;
            case 1:
                SearchBarPresenter host = (SearchBarPresenter)this.target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // getValue on the moreButtonAnchor holder supplies the view that the popup is
                // anchored to.
                View moreButtonAnchor = (View)host.moreButtonAnchor.getValue();
                Intrinsics.checkNotNullExpressionValue(moreButtonAnchor, "moreButtonAnchor");
                // A new controller and popup are built on each click, anchored to that view and
                // tied to the host's owner.
                SortMenuController popupMenuController = new SortMenuController(moreButtonAnchor, host.owner);
                new MainPopupMenuShow(popupMenuController).invoke();
                return;
            case 2:
                SettingSolleTixSlidePresenter slidePresenter = (SettingSolleTixSlidePresenter)this.target;
                Intrinsics.checkNotNullParameter(slidePresenter, "this$0");
                View leftSlideIndicator2 = slidePresenter.binding.leftSlideIndicator;
                Intrinsics.checkNotNullExpressionValue(leftSlideIndicator2, "binding.leftSlideIndicator");
                MimeTecView leftSlideView2 = slidePresenter.binding.leftSlideView;
                Intrinsics.checkNotNullExpressionValue(leftSlideView2, "binding.leftSlideView");
                // Same visibility rule as case 0, but this presenter has only left and right
                // slides, with no bottom pair.
                ViewExtensionsKt.setVisible(leftSlideIndicator2, ViewExtensionsKt.isVisible(leftSlideView2), false);
                View rightSlideIndicator2 = slidePresenter.binding.rightSlideIndicator;
                Intrinsics.checkNotNullExpressionValue(rightSlideIndicator2, "binding.rightSlideIndicator");
                MimeTecView rightSlideView2 = slidePresenter.binding.rightSlideView;
                Intrinsics.checkNotNullExpressionValue(rightSlideView2, "binding.rightSlideView");
                ViewExtensionsKt.setVisible(rightSlideIndicator2, ViewExtensionsKt.isVisible(rightSlideView2), false);
                TextView tryIntroClick = slidePresenter.binding.tryIntro;
                Intrinsics.checkNotNullExpressionValue(tryIntroClick, "binding.tryIntro");
                ViewExtensionsKt.setVisible(tryIntroClick, true, false);
                ConstraintLayout settingsWrapper2 = slidePresenter.binding.settingsWrapper;
                Intrinsics.checkNotNullExpressionValue(settingsWrapper2, "binding.settingsWrapper");
                ViewExtensionsKt.setVisible(settingsWrapper2, false, false);
                View slideMaskView2 = slidePresenter.binding.slideMaskView;
                Intrinsics.checkNotNullExpressionValue(slideMaskView2, "binding.slideMaskView");
                ViewExtensionsKt.setVisible(slideMaskView2, true, false);
                // The third argument differs by side, true for left and false for right, and is
                // passed straight to startIndicatorAnimation.
                SettingSolleTixSlidePresenter.startIndicatorAnimation(slidePresenter.binding.leftSlideIndicator, slidePresenter, true);
                SettingSolleTixSlidePresenter.startIndicatorAnimation(slidePresenter.binding.rightSlideIndicator, slidePresenter, false);
                PanelIntroState.setShown(true);
                return;
            default:
                PremiumActivity activity = (PremiumActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // onClick does nothing more after launching; the page work lives in
                // InitPageCoroutine, which receives both the activity and the clicked view.
                CoroutineLauncher.launch(new InitPageCoroutine(activity, view));
                return;
        }
    }

    /**
     * No case matches kind 3, so clicks from this constructor take the default branch.
     */
    public ActionClickListener(PremiumActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public ActionClickListener(IxvoVanSlidePresenter presenter) {
        this.kind = 0;
        this.target = presenter;
    }

    public ActionClickListener(SettingSolleTixSlidePresenter slidePresenter) {
        this.kind = 2;
        this.target = slidePresenter;
    }

    public ActionClickListener(SearchBarPresenter host) {
        this.kind = 1;
        this.target = host;
    }
}
