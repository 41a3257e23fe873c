/*
 * Reacts to a new checked state of the frequent-apps option from the sort menu. Without usage
 * access it writes nothing. Instead it launches RecentUsageDialogCoroutine through
 * CoroutineLauncher.launchOnMain, which shows a dialog whose OK button opens the usage access
 * settings. With access, it passes UpdateShowFrequentChecked to PreferenceUtilsKt.edit, together
 * with a SetFrequentAction carrying the same state. That action marks the view model as loading
 * and launches OnFrequentVisibleChange in the model's scope.
 */
package app.popup;

import android.app.AlertDialog;
import android.content.Context;

import app.util.coroutine.CoroutineLauncher;
import app.guide.check.OnFrequentVisibleChange;
import app.guide.check.SearchViewModel;
import app.preferences.PreferenceUtilsKt;
import app.preferences.UpdateShowFrequentChecked;
import app.support.ResourceUtils;
import app.support.UsageAccess;
import com.draritix.appsearch.nola.R;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.draritix.appsearch.nola.page.main.widgets.MainPopupMenu$onShowFrequentCheckedChange$1", f = "MainPopupMenu.kt", l = {}, m = "invokeSuspend")
public final class FrequentCheckedChangeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // enabled is the requested checked state. menuHost supplies the view whose context builds the
    // dialog, and the view model.
    public final boolean enabled;
    public final SortMenuController menuHost;

    public FrequentCheckedChangeCoroutine(boolean enabled, SortMenuController menuHost, kotlin.coroutines.Continuation<? super FrequentCheckedChangeCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.enabled = enabled;
        this.menuHost = menuHost;
    }

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        return new FrequentCheckedChangeCoroutine(this.enabled, this.menuHost, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Access is checked on every change. When access is missing, enabled is discarded, so the
        // user must grant access and toggle the option again.
        if (!UsageAccess.isGranted()) {
            CoroutineLauncher.launchOnMain(new RecentUsageDialogCoroutine(this.menuHost, null));
        } else {
            boolean enabled = this.enabled;
            // The same enabled value goes to both the preference update and SetFrequentAction, so
            // the stored flag and the model change agree.
            PreferenceUtilsKt.edit(new UpdateShowFrequentChecked(enabled, new SetFrequentAction(this.menuHost, enabled), null));
        }
        return kotlin.Unit.INSTANCE;
    }

    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.draritix.appsearch.nola.page.main.widgets.MainPopupMenu$onShowFrequentCheckedChange$1$1", f = "MainPopupMenu.kt", l = {}, m = "invokeSuspend")
    public static final class RecentUsageDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
        public final SortMenuController menuHost;

        public RecentUsageDialogCoroutine(SortMenuController menuHost, kotlin.coroutines.Continuation<? super RecentUsageDialogCoroutine> continuation) {
            super(1, (kotlin.coroutines.Continuation) continuation);
            this.menuHost = menuHost;
        }

        @Override
        public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
            return new RecentUsageDialogCoroutine(this.menuHost, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            Context context = this.menuHost.view.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogInput);
            builder.setTitle(R.string.recent_usage_title);
            String string = ResourceUtils.getString(R.string.app_name);
            // The app name fills both placeholders of recent_usage_message.
            builder.setMessage(builder.getContext().getString(R.string.recent_usage_message, string, string));
            // Passing the builder selects mode 1 of ActionDialogClickListener, so OK starts the
            // usage access settings from the builder's context.
            builder.setPositiveButton(R.string.ok, new ActionDialogClickListener(builder));
            builder.create().show();
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class SetFrequentAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final SortMenuController menuHost;
        public final boolean enabled;

        public SetFrequentAction(SortMenuController menuHost, boolean enabled) {
            super(0);
            this.menuHost = menuHost;
            this.enabled = enabled;
        }

        @Override
        public Object invoke() {
            SearchViewModel searchViewModel = this.menuHost.getViewModel();
            boolean enabled = this.enabled;
            // loading is set before the launch and is already true when OnFrequentVisibleChange is
            // scheduled. This action never clears it.
            searchViewModel.loading = true;
            CoroutineLauncher.launchIn(searchViewModel, new OnFrequentVisibleChange(searchViewModel, enabled, null));
            return kotlin.Unit.INSTANCE;
        }
    }
}
