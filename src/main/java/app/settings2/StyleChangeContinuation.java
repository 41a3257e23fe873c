/*
 * Coroutine body started after a search style change. It rethrows a failed result, then reads the
 * current search bar layout from settings and has the captured SearchBoxPresenter inflate it.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.launch.AppSettingsManager;
import app.launch.AppSettingsPrefsKt;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.settings.searchbox.SearchBoxPresenter$onSharedPreferenceChanged$1$1", f = "SearchBoxPresenter.kt", l = {}, m = "invokeSuspend")
public final class StyleChangeContinuation extends SuspendLambda implements Function1<Object, Object> {
    
    public final SearchBoxPresenter this$0;
    
    public StyleChangeContinuation(final SearchBoxPresenter this$0, final Continuation<? super StyleChangeContinuation> continuation) {
        super(1, (Continuation)continuation);
        this.this$0 = this$0;
    }
    
    @Override
    public Object invoke(final Object o) {
        final Continuation continuation = (Continuation)o;
        SearchBoxPresenter presenter;
        new StyleChangeContinuation(presenter = this.this$0, continuation);
        final Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // Both invoke and invokeSuspend end the same way: they call inflateSearchBox with the
        // layout for the current settings and return Unit.
        presenter.inflateSearchBox(AppSettingsPrefsKt.getSearchBarLayout(AppSettingsManager.instance.getSettings()));
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        // A failed resume result is rethrown here, so inflation runs only on a successful resume.
        ResultKt.throwOnFailure(result);
        this.this$0.inflateSearchBox(AppSettingsPrefsKt.getSearchBarLayout(AppSettingsManager.instance.getSettings()));
        return Unit.INSTANCE;
    }
}
