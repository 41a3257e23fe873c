/*
 * Sets up the app grid and bottom drawer of a PeltaRexActivity and reports drawer state to the
 * shared view model. The constructor does all of its work at once: it puts a PanelAppAdapter into
 * a five-column grid, tints the drawer, sizes it against the screen height and registers a bottom
 * sheet callback. The recycler and drawer Lazy values are resolved during construction, so the
 * activity's layout must already contain app_list_view and bottom_drawer when this controller is
 * built. The view model comes from the activity's ViewModelProvider, so the adapter and the drawer
 * callback share one activity-scoped instance.
 */
package app.panel.picker;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.solletix.preference.peltarex.PeltaRexActivity;

import app.util.coroutine.DimensionUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import app.theme.PanelTheme;

import app.support.ViewUtils;

import peltarex.PanelListViewModel;

public final class PeltaRexController {
    public final PeltaRexActivity activity;
    public final Lazy adapter;
    public final Lazy viewModel;
    public final Lazy recyclerView;
    public final Lazy drawerView;

    public PeltaRexController(PeltaRexActivity peltaRexActivity) {
        this.activity = peltaRexActivity;
        // This lambda reads the viewModel field when it runs, which only works because it is first
        // evaluated after that field has been assigned below.
        this.adapter = ViewUtils.createLazy(new Function0() {
            @Override
            public final PanelAppAdapter invoke() {
                PanelListViewModel viewModel = (PanelListViewModel) PeltaRexController.this.viewModel.getValue();
                return new PanelAppAdapter(viewModel);
            }
        });
        this.viewModel = ViewUtils.createLazy(new Function0() {
            @Override
            public final PanelListViewModel invoke() {
                return new ViewModelProvider(PeltaRexController.this.activity).get(PanelListViewModel.class);
            }
        });
        this.recyclerView = ViewUtils.createLazy(new Function0() {
            @Override
            public final RecyclerView invoke() {
                return (RecyclerView) PeltaRexController.this.activity.findViewById(R.id.app_list_view);
            }
        });
        this.drawerView = ViewUtils.createLazy(new Function0() {
            @Override
            public final ViewGroup invoke() {
                return (ViewGroup) PeltaRexController.this.activity.findViewById(R.id.bottom_drawer);
            }
        });
        // Getting the recycler here forces the lookup by id, which also builds the adapter and the
        // view model.
        RecyclerView recyclerView = (RecyclerView) this.recyclerView.getValue();
        recyclerView.setAdapter((PanelAppAdapter) this.adapter.getValue());
        // The grid has five columns whatever the screen width.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        // Bar color blended 10% toward white
        int barColor = PanelTheme.getBackgroundColor();
        // Each channel is 90% of the bar color plus 10% of white's 255, then truncated: for
        // example red 200 gives 205.5 and becomes 205, red 0 gives 25, and an opaque alpha stays
        // at 255.
        float alpha = Color.alpha(barColor) * 0.9f + Color.alpha(Color.WHITE) * 0.1f;
        float red = Color.red(barColor) * 0.9f + Color.red(Color.WHITE) * 0.1f;
        float green = Color.green(barColor) * 0.9f + Color.green(Color.WHITE) * 0.1f;
        float blue = Color.blue(barColor) * 0.9f + Color.blue(Color.WHITE) * 0.1f;
        getDrawer().setBackgroundColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
        BottomSheetBehavior<ViewGroup> behavior = BottomSheetBehavior.from(getDrawer());
        // With fit-to-contents off, the sheet can rest at a half-expanded position as well as
        // expanded and collapsed, instead of sizing itself to its content.
        behavior.setFitToContents(false);
        // The peek height is 30% of the screen height, so a 2000 px screen gives a 600 px
        // collapsed sheet, while the next line makes the drawer itself 60% high, or 1200 px.
        behavior.setPeekHeight((int) (DimensionUtils.getScreenHeight() * 0.3f));
        // This edits the drawer's existing layout params object in place and does not call
        // setLayoutParams.
        getDrawer().getLayoutParams().height = (int) (DimensionUtils.getScreenHeight() * 0.6f);
        behavior.setDraggable(true);
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {
            }

            @Override
            public void onStateChanged(View view, int newState) {
                // Only the settled expanded and collapsed states are reported, so dragging,
                // settling, half-expanded and hidden leave drawerState as it was.
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    PanelListViewModel viewModel = (PanelListViewModel) PeltaRexController.this.viewModel.getValue();
                    boolean expanded = false;
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        expanded = true;
                    }
                    // The value is true after the sheet expands and false after it collapses.
                    viewModel.drawerState.setValue(expanded);
                }
            }
        };
        behavior.addBottomSheetCallback(callback);
    }

    /**
     * Every call returns the same drawer, because the lazy stores the first lookup.
     */
    public final ViewGroup getDrawer() {
        return (ViewGroup) this.drawerView.getValue();
    }
}
