/*
 * Packs a deferred piece of work into one Runnable: each constructor stores a target and a numeric
 * kind, and run() switches on that kind to cast the target back and act on it. Kind 0 forwards a
 * PendingCall to its handler, kind 1 scrolls a presenter's list to position 0, kind 2 finishes a
 * permission request, and kind 3 falls to the default branch and invokes a Kotlin no-argument
 * function.
 */
package app.deferred;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import app.search.main.MainContentPresenter;
import permission.PermissionCallback;
import permission.PermissionChecker;
import permission.PermissionFragment;
import scroll.RecyclerViewScroller;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run(); target must have the type that branch casts to, or run() fails
     * with a ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override public final void run() {
        switch (kind){
            case 0:{
                PendingCall c = (PendingCall)target;
                c.handler.call(c.key, c.args);
                break;
            }
            case 1:{
                MainContentPresenter p = (MainContentPresenter)target;
                // the trailing argument is the default-parameter mask
                RecyclerViewScroller.scrollTo(p.getRecyclerView(),0,false,false,6);
                break;
            }
            case 2:{
                PermissionFragment fragment = (PermissionFragment)target;
                PermissionCallback callback = PermissionFragment.callback;

                // With no attached activity nothing happens: the callback is neither called nor
                // cleared, and the fragment stays.
                Activity activity = fragment.getActivity();
                if(activity!=null){
                    boolean granted = PermissionChecker.isGranted(activity);
                    Intrinsics.stringPlus("PermissionFragment onActivityResult: ",granted);
                    if(callback!=null){
                        callback.onResult(granted);
                    }
                    // Clears the shared static callback after use, so one stored callback is
                    // reported to at most once.
                    PermissionFragment.callback = null;
                    // commitAllowingStateLoss lets the removal go through even after the
                    // activity's state has been saved.
                    fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
                break;
            }
            default: {
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) target;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
    }

    public DeferredAction(MainContentPresenter target) {
        this.kind = 1;
        this.target = target;
    }

    public  DeferredAction(PermissionFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public DeferredAction(kotlin.jvm.functions.Function0 callback) {
        this.kind = 3;
        this.target = callback;
    }
}
