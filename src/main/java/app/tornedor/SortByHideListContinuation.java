/*
 * Holds the suspended state of HideAppListViewModel.sortByHideList between resumptions: a saved
 * items value, the value passed in on resume, and a label. On resume it stores that value, sets
 * the label's sign bit and calls sortByHideList again, passing itself as the continuation.
 */
package app.tornedor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.draritix.appsearch.nola.page.tornedor.HideAppListViewModel",
   f = "HideAppListViewModel.kt",
   l = 31,
   m = "sortByHideList"
)
public final class SortByHideListContinuation extends ContinuationImpl {
  public Object items;

  public Object result;

  public int label;

  public final HideAppListViewModel viewModel;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // ORing in the sign bit sets the top bit while leaving the lower bits of label as they were,
    // so both travel in one int.
    this.label |= Integer.MIN_VALUE;
    return HideAppListViewModel.sortByHideList(viewModel, null, this);
  }

  public SortByHideListContinuation(HideAppListViewModel viewModel, Continuation<? super SortByHideListContinuation> completion) {
    super((Continuation) completion);
    this.viewModel = viewModel;
  }
}
