/*
 * Holds the suspended state of SearchViewModel.loadAppsFromDb. When it resumes, it records the
 * result, sets the sign bit of label and calls loadAppsFromDb again with false and itself as the
 * continuation. The saved fields and label are public so that method can keep its progress here.
 */
package app.guide.check;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.main.MainViewModel", f = "MainViewModel.kt", l = {
        120,
        130
}, m = "queryCache")
public final class QueryCacheContinuation extends ContinuationImpl {
    public Object savedLocal;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final SearchViewModel viewModel;

    public QueryCacheContinuation(SearchViewModel searchViewModel, Continuation<? super QueryCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return SearchViewModel.loadAppsFromDb(this.viewModel, false, this);
    }
}
