/*
 * Sets up the main search screen and passes later lifecycle callbacks on to the
 * SearchScreenController that onCreate builds. onCreate launches PrewarmInflateCache, inflates
 * activity_main, keeps the soft keyboard hidden, builds the controller around root_view and then
 * launches InitIconPacks. onBackPressed and onRestart both go through getController, so they
 * depend on onCreate having run first. onActivityResult acts only on request code 101 with
 * RESULT_OK and a data Uri, and hands that Uri to a ProcessActivityResult task.
 */
package app.guide.check;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import ads.SearchScreenController;
import app.util.coroutine.CoroutineLauncher;
import com.draritix.appsearch.nola.R;
import icons.InitIconPacks;
import app.appsearch.icons.PrewarmInflateCache;
import icons.ProcessActivityResult;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.base.ForegroundActivity;

/**
 * Hosts the main search screen. The screen's UI wiring lives in the SearchScreenController built in
 * onCreate, and later callbacks reach it through getController.
 */
public class MainActivity extends ForegroundActivity {

    /**
     * Read from the launching Intent on the first getValue and cached after that. An absent extra
     * gives false, and a later setIntent does not change a value already computed.
     */
    public final Lazy fromRelaunch = LazyKt.lazy(() ->
            getIntent().getBooleanExtra("extra_from_relaunch", false));

    /**
     * Public and assignable directly. getController is the read that reports a missing value.
     */
    public SearchScreenController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intrinsics.checkNotNullParameter(this, "context");
        // Launched before the layout is inflated.
        CoroutineLauncher.launchScope(new PrewarmInflateCache(null));
        // Inflated with a null parent, so root-element attributes that need a parent, such as
        // layout_width, are dropped. setContentView then fills the window.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        Intrinsics.checkNotNullExpressionValue(contentView, "from(context).inflate(R.layout.activity_main, null)");
        setContentView(contentView);

        // Keeps the keyboard hidden when the window gains focus, even if a text field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        View rootView = findViewById(R.id.root_view);
        Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(R.id.root_view)");
        // The cast throws ClassCastException if root_view is not a ViewGroup.
        ViewGroup root = (ViewGroup) rootView;
        // This must happen before onBackPressed or onRestart can run, because getController throws
        // until controller is assigned.
        SearchScreenController controller = new SearchScreenController(this, this, root);
        Intrinsics.checkNotNullParameter(controller, "<set-?>");
        this.controller = controller;
        CoroutineLauncher.launchTask(new InitIconPacks(null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intrinsics.checkNotNullParameter(this, "activity");
        Uri uri;
        // For request 101, a missing Intent or data Uri ends the method here. Any other request
        // code carries on with uri null and so never reaches the task below.
        if (requestCode == 101) {
            if (data == null) {
                uri = null;
            } else {
                uri = data.getData();
            }
            if (uri == null) {
                return;
            }
        } else {
            uri = null;
        }
        Intrinsics.stringPlus("handleMainActivityResult: ", uri);
        // All three must hold. For example, request 101 with RESULT_CANCELED and a Uri gets past
        // the early return but starts no task.
        if (RESULT_OK == resultCode && requestCode == 101 && uri != null) {
            CoroutineLauncher.launchTask(new ProcessActivityResult(uri, null));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The controller gets the first claim on Back. When it reports the press handled, the path
        // below is skipped.
        if (getController().handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reads the view model field directly. getController throws first if onCreate has not set
        // the controller.
        SearchViewModel viewModel = getController().viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Runs each time the activity returns from the stopped state, so queryApp is called again
        // on every return.
        viewModel.queryApp();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned controller.
     */
    public final SearchScreenController getController() {
        SearchScreenController controller = this.controller;
        if (controller == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached and only ends the branch for Java's reachability rules.
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        return controller;
    }
}
