package app.popup;

import android.app.AlertDialog;
import android.content.Context;

import app.coroutine.CoroutineLauncher;
import app.guide.check.OnFrequentVisibleChange;
import app.guide.check.SearchViewModel;
import app.preferences.PreferenceUtilsKt;
import app.preferences.UpdateShowFrequentChecked;
import app.support.ResourceUtils;
import app.support.UsageAccessUtils;
import com.draritix.appsearch.nola.R;

/**
 * Turns the frequent-apps section on or off. Without usage access, it shows a dialog pointing to
 * the settings screen and leaves the preference unchanged.
 */
@tb.e_2(c = "com.draritix.appsearch.nola.page.main.widgets.MainPopupMenu$onShowFrequentCheckedChange$1", f = "MainPopupMenu.kt", l = {}, m = "invokeSuspend")
public final class FrequentCheckedChangeCoroutine extends tb.h_2 implements zb.l_2 {
    public final boolean enabled;
    public final SortMenuController menuHost;

    public FrequentCheckedChangeCoroutine(boolean enabled, SortMenuController menuHost, rb.d_2<? super FrequentCheckedChangeCoroutine> continuation) {
        super(1, (rb.d_2) continuation);
        this.enabled = enabled;
        this.menuHost = menuHost;
    }

    @Override
    public final Object n(Object obj) {
        return new FrequentCheckedChangeCoroutine(this.enabled, this.menuHost, (rb.d_2) obj).s(pb.l_2.a);
    }

    @Override
    public final Object s(Object obj) {
        d.m_2.f(obj);
        // Frequent apps depend on usage stats, so the preference is saved only after access is
        // granted.
        if (!UsageAccessUtils.hasUsageAccess()) {
            CoroutineLauncher.launchOnMain(new RecentUsageDialogCoroutine(this.menuHost, null));
        } else {
            boolean z = this.enabled;
            // The preference is written first; SetFrequentAction then updates the view model.
            PreferenceUtilsKt.edit(new UpdateShowFrequentChecked(z, new SetFrequentAction(this.menuHost, z), null));
        }
        return pb.l_2.a;
    }

    // Explains why usage access is needed. OK opens the usage-access settings through
    // ActionDialogClickListener mode 1.
    @tb.e_2(c = "com.draritix.appsearch.nola.page.main.widgets.MainPopupMenu$onShowFrequentCheckedChange$1$1", f = "MainPopupMenu.kt", l = {}, m = "invokeSuspend")
    public static final class RecentUsageDialogCoroutine extends tb.h_2 implements zb.l_2 {
        public final SortMenuController menuHost;

        public RecentUsageDialogCoroutine(SortMenuController menuHost, rb.d_2<? super RecentUsageDialogCoroutine> continuation) {
            super(1, (rb.d_2) continuation);
            this.menuHost = menuHost;
        }

        @Override
        public final Object n(Object obj) {
            return new RecentUsageDialogCoroutine(this.menuHost, (rb.d_2) obj).s(pb.l_2.a);
        }

        @Override
        public final Object s(Object obj) {
            d.m_2.f(obj);
            Context context = this.menuHost.view.getContext();
            l2.p_2.f(context, "view.context");
            l2.p_2.g(context, "context");
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogInput);
            builder.setTitle(R.string.recent_usage_title);
            String string = ResourceUtils.getString(R.string.app_name);
            // The app name is passed twice because the message format expects two arguments.
            builder.setMessage(builder.getContext().getString(R.string.recent_usage_message, string, string));
            builder.setPositiveButton(R.string.ok, new ActionDialogClickListener(builder));
            builder.create().show();
            return pb.l_2.a;
        }
    }

    public static final class SetFrequentAction extends ac.i_2 implements zb.a_2 {
        public final SortMenuController menuHost;
        public final boolean enabled;

        public SetFrequentAction(SortMenuController menuHost, boolean enabled) {
            super(0);
            this.menuHost = menuHost;
            this.enabled = enabled;
        }

        @Override
        public Object c() {
            SearchViewModel searchViewModel = (SearchViewModel) this.menuHost.viewModel.getValue();
            boolean z = this.enabled;
            // loading is set before the coroutine starts, so the UI shows loading until
            // OnFrequentVisibleChange finishes.
            searchViewModel.loading = true;
            CoroutineLauncher.launchIn(searchViewModel, new OnFrequentVisibleChange(searchViewModel, z, null));
            return pb.l_2.a;
        }
    }
}
