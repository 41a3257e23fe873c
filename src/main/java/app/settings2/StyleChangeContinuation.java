package app.settings2;

import app.function.Function1;
import app.lang.Unit;
import app.launch.AppSettingsManager;
import app.launch.AppSettingsPrefsKt;
import app.support.Renderer;

import rb.Continuation;

import app.coroutines.jvm.DebugMetadata;
import app.coroutines.jvm.SuspendLambda;

/**
 * Coroutine body that reloads the search box from the current search bar layout setting.
 */
@DebugMetadata(c = "com.draritix.appsearch.nola.page.settings.searchbox.SearchBoxPresenter$onSharedPreferenceChanged$1$1", f = "SearchBoxPresenter.kt", l = {}, m = "invokeSuspend")
public final class StyleChangeContinuation extends SuspendLambda implements Function1 {
    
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
        Renderer.throwOnFailure(unit);
        // The layout is read when this runs, not when the coroutine was created.
        presenter.inflateSearchBox(AppSettingsPrefsKt.getSearchBarLayout(AppSettingsManager.INSTANCE.getSettings()));
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        Renderer.throwOnFailure(result);
        // The layout is read at run time, so it reflects the settings after the sync that launched
        // this.
        this.this$0.inflateSearchBox(AppSettingsPrefsKt.getSearchBarLayout(AppSettingsManager.INSTANCE.getSettings()));
        return Unit.INSTANCE;
    }
}
