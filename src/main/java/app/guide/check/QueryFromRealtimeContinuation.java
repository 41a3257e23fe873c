/*
 * Holds the suspended state of SearchViewModel.syncInstalledApps. When it resumes, it stores the
 * incoming result, sets the sign bit of label and calls syncInstalledApps again with itself as the
 * continuation. The two saved-local slots and label are public so that method can keep its
 * progress between suspensions.
 */
package app.guide.check;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.draritix.appsearch.nola.page.main.MainViewModel", f = "MainViewModel.kt", l = {
        158,
        160,
        161
}, m = "queryFromRealtime")
public final class QueryFromRealtimeContinuation extends ContinuationImpl {
    public Object savedLocal0;
    public Object savedLocal1;
    public Object result;
    public int label;
    public final SearchViewModel viewModel;

    public QueryFromRealtimeContinuation(SearchViewModel searchViewModel, Continuation<? super QueryFromRealtimeContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return SearchViewModel.syncInstalledApps(this.viewModel, this);
    }
}
